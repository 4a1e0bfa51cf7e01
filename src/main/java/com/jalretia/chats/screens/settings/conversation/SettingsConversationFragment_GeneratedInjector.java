/*
 * Declares the method a component implements to inject dependencies into a
 * SettingsConversationFragment.
 */
package com.jalretia.chats.screens.settings.conversation;

public interface SettingsConversationFragment_GeneratedInjector {
  void injectSettingsConversationFragment(SettingsConversationFragment settingsConversationFragment);
}

/*
 * Declares how a component fills the injected fields of a SettingsActivity.
 */
package com.jalretia.chats.screens.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}

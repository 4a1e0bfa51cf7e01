/*
 * Declares how a component fills the injected fields of a SettingsFragment.
 */
package com.jalretia.chats.screens.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}

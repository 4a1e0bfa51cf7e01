/*
 * Declares the method a component implements to inject dependencies into a
 * SettingsMeetingFragment.
 */
package com.jalretia.chats.screens.settings.meeting;

public interface SettingsMeetingFragment_GeneratedInjector {
  void injectSettingsMeetingFragment(SettingsMeetingFragment settingsMeetingFragment);
}

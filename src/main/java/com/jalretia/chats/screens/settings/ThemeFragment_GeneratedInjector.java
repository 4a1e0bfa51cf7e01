/*
 * Declares how a component fills the injected fields of a ThemeFragment.
 */
package com.jalretia.chats.screens.settings;

public interface ThemeFragment_GeneratedInjector {
  void injectThemeFragment(ThemeFragment themeFragment);
}

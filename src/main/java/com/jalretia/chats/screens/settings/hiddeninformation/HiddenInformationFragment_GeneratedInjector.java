/*
 * Declares the method a component implements to inject dependencies into a
 * HiddenInformationFragment.
 */
package com.jalretia.chats.screens.settings.hiddeninformation;

public interface HiddenInformationFragment_GeneratedInjector {
  void injectHiddenInformationFragment(HiddenInformationFragment hiddenInformationFragment);
}

/*
 * Declares the single hook through which a StartupFragment receives its injected dependencies.
 */
package com.jalretia.zextrasauth.screens.startup;

public interface StartupFragment_GeneratedInjector {
  void injectStartupFragment(StartupFragment startupFragment);
}

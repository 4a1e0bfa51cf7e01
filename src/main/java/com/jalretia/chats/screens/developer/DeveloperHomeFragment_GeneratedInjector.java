/*
 * Declares the one method Dagger calls to fill the injected members of a DeveloperHomeFragment.
 */
package com.jalretia.chats.screens.developer;

public interface DeveloperHomeFragment_GeneratedInjector {
  void injectDeveloperHomeFragment(DeveloperHomeFragment developerHomeFragment);
}

/*
 * Declares the one method Dagger calls to fill the injected members of an OtherAccountFragment.
 */
package com.jalretia.chats.screens.developer.devotheraccount;

public interface OtherAccountFragment_GeneratedInjector {
  void injectOtherAccountFragment(OtherAccountFragment otherAccountFragment);
}

/*
 * Declares the one method Dagger calls to fill the injected members of a BaseFragment.
 */
package com.jalretia.chats.screens.common.fragments;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}

/*
 * Declares the single method a component uses to inject a UserPageFragment.
 */
package com.jalretia.chats.screens.userpage;

public interface UserPageFragment_GeneratedInjector {
  void injectUserPageFragment(UserPageFragment userPageFragment);
}

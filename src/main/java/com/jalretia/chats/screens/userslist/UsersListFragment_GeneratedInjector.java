/*
 * Declares the single method a component uses to inject a UsersListFragment.
 */
package com.jalretia.chats.screens.userslist;

public interface UsersListFragment_GeneratedInjector {
  void injectUsersListFragment(UsersListFragment usersListFragment);
}

/*
 * Declares the single method a component uses to inject a UsersListActivity.
 */
package com.jalretia.chats.screens.userslist;

public interface UsersListActivity_GeneratedInjector {
  void injectUsersListActivity(UsersListActivity usersListActivity);
}

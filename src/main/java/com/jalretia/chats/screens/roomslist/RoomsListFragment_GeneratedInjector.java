/*
 * Declares how a component fills the injected fields of a RoomsListFragment.
 */
package com.jalretia.chats.screens.roomslist;

public interface RoomsListFragment_GeneratedInjector {
  void injectRoomsListFragment(RoomsListFragment roomsListFragment);
}

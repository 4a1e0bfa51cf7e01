/*
 * Declares the hook through which Hilt injects fields into VirtualRoomsListFragment.
 */
package com.jalretia.chats.screens.virtualroomslist;

public interface VirtualRoomsListFragment_GeneratedInjector {
  void injectVirtualRoomsListFragment(VirtualRoomsListFragment virtualRoomsListFragment);
}

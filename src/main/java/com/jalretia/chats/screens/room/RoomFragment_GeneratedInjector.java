/*
 * Declares one method through which a component injects a RoomFragment.
 */
package com.jalretia.chats.screens.room;

public interface RoomFragment_GeneratedInjector {
  void injectRoomFragment(RoomFragment roomFragment);
}

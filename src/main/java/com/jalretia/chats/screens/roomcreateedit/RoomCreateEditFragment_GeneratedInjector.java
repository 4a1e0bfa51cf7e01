/*
 * Declares how a Dagger component injects dependencies into a RoomCreateEditFragment.
 */
package com.jalretia.chats.screens.roomcreateedit;

public interface RoomCreateEditFragment_GeneratedInjector {
  void injectRoomCreateEditFragment(RoomCreateEditFragment roomCreateEditFragment);
}

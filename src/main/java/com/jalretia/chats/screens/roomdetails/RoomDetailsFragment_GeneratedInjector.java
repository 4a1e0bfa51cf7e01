/*
 * Declares how a Dagger component injects dependencies into a RoomDetailsFragment.
 */
package com.jalretia.chats.screens.roomdetails;

public interface RoomDetailsFragment_GeneratedInjector {
  void injectRoomDetailsFragment(RoomDetailsFragment roomDetailsFragment);
}

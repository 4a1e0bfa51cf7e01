/*
 * Declares how a Dagger component injects dependencies into a RoomLinkBottomSheetFragment.
 */
package com.jalretia.chats.screens.roomdetails;

public interface RoomLinkBottomSheetFragment_GeneratedInjector {
  void injectRoomLinkBottomSheetFragment(RoomLinkBottomSheetFragment roomLinkBottomSheetFragment);
}

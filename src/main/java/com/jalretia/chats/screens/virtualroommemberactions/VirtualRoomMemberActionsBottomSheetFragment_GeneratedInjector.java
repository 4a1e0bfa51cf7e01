/*
 * Declares the hook a component uses to fill the injected members of a
 * VirtualRoomMemberActionsBottomSheetFragment, the bottom sheet of member actions.
 */
package com.jalretia.chats.screens.virtualroommemberactions;

public interface VirtualRoomMemberActionsBottomSheetFragment_GeneratedInjector {
  void injectVirtualRoomMemberActionsBottomSheetFragment(
      VirtualRoomMemberActionsBottomSheetFragment virtualRoomMemberActionsBottomSheetFragment);
}

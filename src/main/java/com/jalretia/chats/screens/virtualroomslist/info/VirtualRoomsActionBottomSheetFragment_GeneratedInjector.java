/*
 * Declares the hook through which Hilt injects fields into VirtualRoomsActionBottomSheetFragment
 * instances.
 */
package com.jalretia.chats.screens.virtualroomslist.info;

public interface VirtualRoomsActionBottomSheetFragment_GeneratedInjector {
  void injectVirtualRoomsActionBottomSheetFragment(
      VirtualRoomsActionBottomSheetFragment virtualRoomsActionBottomSheetFragment);
}

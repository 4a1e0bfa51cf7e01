/*
 * Declares the hook through which Hilt injects fields into WaitingRoomFragment.
 */
package com.jalretia.chats.screens.waitingroom;

public interface WaitingRoomFragment_GeneratedInjector {
  void injectWaitingRoomFragment(WaitingRoomFragment waitingRoomFragment);
}

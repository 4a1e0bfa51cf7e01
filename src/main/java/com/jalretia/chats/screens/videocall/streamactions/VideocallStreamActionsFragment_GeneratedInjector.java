/*
 * Declares the hook a component uses to fill a VideocallStreamActionsFragment's injected members.
 */
package com.jalretia.chats.screens.videocall.streamactions;

public interface VideocallStreamActionsFragment_GeneratedInjector {
  void injectVideocallStreamActionsFragment(
      VideocallStreamActionsFragment videocallStreamActionsFragment);
}

/*
 * Declares the hook a component uses to fill a VideocallFragment's injected members.
 */
package com.jalretia.chats.screens.videocall;

public interface VideocallFragment_GeneratedInjector {
  void injectVideocallFragment(VideocallFragment videocallFragment);
}

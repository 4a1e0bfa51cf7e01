/*
 * Declares the hook a component uses to fill a VideocallActivity's injected members.
 */
package com.jalretia.chats.screens.videocall;

public interface VideocallActivity_GeneratedInjector {
  void injectVideocallActivity(VideocallActivity videocallActivity);
}

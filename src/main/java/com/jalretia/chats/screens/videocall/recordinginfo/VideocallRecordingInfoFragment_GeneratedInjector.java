/*
 * Declares the hook a component uses to fill a VideocallRecordingInfoFragment's injected members.
 */
package com.jalretia.chats.screens.videocall.recordinginfo;

public interface VideocallRecordingInfoFragment_GeneratedInjector {
  void injectVideocallRecordingInfoFragment(
      VideocallRecordingInfoFragment videocallRecordingInfoFragment);
}

/*
 * Declares the injection entry point for an AttachmentPickerBottomSheetFragment's injected fields.
 */
package com.jalretia.chats.screens.attachmentspicker;

public interface AttachmentPickerBottomSheetFragment_GeneratedInjector {
  void injectAttachmentPickerBottomSheetFragment(
      AttachmentPickerBottomSheetFragment attachmentPickerBottomSheetFragment);
}

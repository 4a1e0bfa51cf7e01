/*
 * Declares the method a component implements to inject dependencies into an UploadPreviewFragment.
 */
package com.jalretia.chats.screens.uploadpreview;

public interface UploadPreviewFragment_GeneratedInjector {
  void injectUploadPreviewFragment(UploadPreviewFragment uploadPreviewFragment);
}

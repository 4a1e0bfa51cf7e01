/*
 * Declares the one method Dagger calls to fill the injected members of an
 * ImagePickerBottomSheetFragment.
 */
package com.jalretia.chats.screens.imagepicker;

public interface ImagePickerBottomSheetFragment_GeneratedInjector {
  void injectImagePickerBottomSheetFragment(
      ImagePickerBottomSheetFragment imagePickerBottomSheetFragment);
}

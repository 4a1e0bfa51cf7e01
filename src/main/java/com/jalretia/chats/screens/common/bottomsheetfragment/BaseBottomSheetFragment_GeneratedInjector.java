/*
 * Declares the one method Dagger calls to fill the injected members of a BaseBottomSheetFragment.
 */
package com.jalretia.chats.screens.common.bottomsheetfragment;

public interface BaseBottomSheetFragment_GeneratedInjector {
  void injectBaseBottomSheetFragment(BaseBottomSheetFragment baseBottomSheetFragment);
}

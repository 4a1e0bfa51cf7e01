/*
 * Declares one method through which a component injects a MessageActionsBottomSheetFragment.
 */
package com.jalretia.chats.screens.messageactions;

public interface MessageActionsBottomSheetFragment_GeneratedInjector {
  void injectMessageActionsBottomSheetFragment(
      MessageActionsBottomSheetFragment messageActionsBottomSheetFragment);
}

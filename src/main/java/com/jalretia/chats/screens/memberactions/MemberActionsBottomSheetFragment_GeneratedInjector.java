/*
 * Declares one method through which a component injects a MemberActionsBottomSheetFragment.
 */
package com.jalretia.chats.screens.memberactions;

public interface MemberActionsBottomSheetFragment_GeneratedInjector {
  void injectMemberActionsBottomSheetFragment(MemberActionsBottomSheetFragment memberActionsBottomSheetFragment);
}

/*
 * Typed access to the bottom_sheet_virtualroom_member_actions layout through the data-binding
 * library. The abstract class only holds the five view fields;
 * BottomSheetVirtualroomMemberActionsBindingImpl supplies them from the inflated hierarchy. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id. Both bind
 * overloads end in ViewDataBinding.bind. The variants without a component use whatever default
 * component DataBindingUtil currently holds.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalretia.chats.R;
import com.jalretia.chats.components.ItemSubtitleDescription;
import com.jalretia.chats.components.UserDisplayName;
import com.jalretia.chats.components.chatsavatar.AvatarView;

public abstract class BottomSheetVirtualroomMemberActionsBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LinearLayout linkOptionsContainer;

  @NonNull
  public final ItemSubtitleDescription openConversation;

  @NonNull
  public final ItemSubtitleDescription removeModerator;

  @NonNull
  public final UserDisplayName userNameTextView;

  /**
   * Fields are set only from the subclass constructor, after the superclass has recorded the root
   * and local field count.
   */
  protected BottomSheetVirtualroomMemberActionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarView avatarView, LinearLayout linkOptionsContainer,
      ItemSubtitleDescription openConversation, ItemSubtitleDescription removeModerator,
      UserDisplayName userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.linkOptionsContainer = linkOptionsContainer;
    this.openConversation = openConversation;
    this.removeModerator = removeModerator;
    this.userNameTextView = userNameTextView;
  }

  @NonNull
  public static BottomSheetVirtualroomMemberActionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the component taken from DataBindingUtil's current
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetVirtualroomMemberActionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout through the data-binding mapper, which creates the
    // matching binding for this layout id; attachToRoot is passed straight through.
    return ViewDataBinding.<BottomSheetVirtualroomMemberActionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_virtualroom_member_actions, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetVirtualroomMemberActionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetVirtualroomMemberActionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root carries no layout params from a
    // container.
    return ViewDataBinding.<BottomSheetVirtualroomMemberActionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_virtualroom_member_actions, null, false, component);
  }

  public static BottomSheetVirtualroomMemberActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetVirtualroomMemberActionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, so the mapper returns this
    // binding type for it.
    return (BottomSheetVirtualroomMemberActionsBinding) bind(component, view, R.layout.bottom_sheet_virtualroom_member_actions);
  }
}

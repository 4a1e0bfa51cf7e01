/*
 * Declares the typed handle for the member-actions bottom sheet layout. It holds final references
 * to the avatar, the display name, the container and four action rows. It declares no bindable
 * variables, so it only exposes views. Static inflate and bind methods hand
 * R.layout.bottom_sheet_member_actions to ViewDataBinding, using the default component when none
 * is given, and a subclass supplies the views through the protected constructor.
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

public abstract class BottomSheetMemberActionsBinding extends ViewDataBinding {
  @NonNull
  public final ItemSubtitleDescription addModerator;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LinearLayout linkOptionsContainer;

  @NonNull
  public final ItemSubtitleDescription openConversation;

  @NonNull
  public final ItemSubtitleDescription removeModerator;

  @NonNull
  public final ItemSubtitleDescription removeUser;

  @NonNull
  public final UserDisplayName userNameTextView;

  /**
   * Views are stored exactly as passed; _localFieldCount goes to ViewDataBinding as the number of
   * observed fields.
   */
  protected BottomSheetMemberActionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemSubtitleDescription addModerator, AvatarView avatarView,
      LinearLayout linkOptionsContainer, ItemSubtitleDescription openConversation,
      ItemSubtitleDescription removeModerator, ItemSubtitleDescription removeUser,
      UserDisplayName userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addModerator = addModerator;
    this.avatarView = avatarView;
    this.linkOptionsContainer = linkOptionsContainer;
    this.openConversation = openConversation;
    this.removeModerator = removeModerator;
    this.removeUser = removeUser;
    this.userNameTextView = userNameTextView;
  }

  @NonNull
  public static BottomSheetMemberActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMemberActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding built for this layout's root, typed by the explicit type
    // argument.
    return ViewDataBinding.<BottomSheetMemberActionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_member_actions, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetMemberActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMemberActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the result detached.
    return ViewDataBinding.<BottomSheetMemberActionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_member_actions, null, false, component);
  }

  public static BottomSheetMemberActionsBinding bind(@NonNull View view) {
    // Shorthand for bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetMemberActionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding built for the view, and the cast assumes the view came
    // from this layout.
    return (BottomSheetMemberActionsBinding)bind(component, view, R.layout.bottom_sheet_member_actions);
  }
}

/*
 * Declares typed, final references to the views of the room details fragment layout, plus static
 * entry points that build a binding from it. The inflate and bind overloads all end in either
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_room_details.
 * When the caller gives no component, they pass DataBindingUtil's default one. The protected
 * constructor is the only place the fields are set, so a concrete subclass must supply every view
 * there in parameter order.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.jalretia.chats.R;
import com.jalretia.chats.components.CircularIconOption;
import com.jalretia.chats.components.ItemSubtitleDescription;
import com.jalretia.chats.components.ItemSwitch;
import com.jalretia.chats.components.LineSeparator;
import com.jalretia.chats.components.chatsavatar.AvatarView;

/**
 * Fields follow the constructor's parameter order, which differs from the slot order used in
 * FragmentRoomDetailsBindingImpl.
 */
public abstract class FragmentRoomDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CircularIconOption addMemberAction;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ItemSubtitleDescription clearRoomHistoryAction;

  @NonNull
  public final LinearLayout clearRoomHistoryContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ItemSubtitleDescription deleteRoomAction;

  @NonNull
  public final ItemSubtitleDescription leaveRoomAction;

  @NonNull
  public final RecyclerView membersList;

  @NonNull
  public final LinearLayout oneToOneRoomDetailsContainer;

  @NonNull
  public final LineSeparator oneToOneRoomUserDivider;

  @NonNull
  public final ItemSubtitleDescription oneToOneRoomUserEmail;

  @NonNull
  public final ItemSubtitleDescription oneToOneRoomUserStatus;

  @NonNull
  public final AvatarView roomAvatarView;

  @NonNull
  public final LinearLayout roomDeletionContainer;

  @NonNull
  public final ItemSubtitleDescription roomDetails;

  @NonNull
  public final LinearLayout roomDetailsContainer;

  @NonNull
  public final LinearLayout roomLeaveContainer;

  @NonNull
  public final ItemSubtitleDescription roomMeetingLink;

  @NonNull
  public final LinearLayout roomMembersContainer;

  @NonNull
  public final TextView roomMembersCounter;

  @NonNull
  public final ItemSwitch roomNotification;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters arrive in the same order as the fields. Swapping two arguments of the same type,
   * such as two ItemSubtitleDescription views, still compiles but wires the wrong view to a field.
   */
  protected FragmentRoomDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularIconOption addMemberAction, AppBarLayout appBar,
      ItemSubtitleDescription clearRoomHistoryAction, LinearLayout clearRoomHistoryContainer,
      CollapsingToolbarLayout collapsingToolbar, ItemSubtitleDescription deleteRoomAction,
      ItemSubtitleDescription leaveRoomAction, RecyclerView membersList,
      LinearLayout oneToOneRoomDetailsContainer, LineSeparator oneToOneRoomUserDivider,
      ItemSubtitleDescription oneToOneRoomUserEmail, ItemSubtitleDescription oneToOneRoomUserStatus,
      AvatarView roomAvatarView, LinearLayout roomDeletionContainer,
      ItemSubtitleDescription roomDetails, LinearLayout roomDetailsContainer,
      LinearLayout roomLeaveContainer, ItemSubtitleDescription roomMeetingLink,
      LinearLayout roomMembersContainer, TextView roomMembersCounter, ItemSwitch roomNotification,
      TextView roomTitle, MaterialToolbar toolbar) {
    // The superclass is set up before any field is assigned. _localFieldCount is the number of
    // observable fields the binding tracks, and FragmentRoomDetailsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addMemberAction = addMemberAction;
    this.appBar = appBar;
    this.clearRoomHistoryAction = clearRoomHistoryAction;
    this.clearRoomHistoryContainer = clearRoomHistoryContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.deleteRoomAction = deleteRoomAction;
    this.leaveRoomAction = leaveRoomAction;
    this.membersList = membersList;
    this.oneToOneRoomDetailsContainer = oneToOneRoomDetailsContainer;
    this.oneToOneRoomUserDivider = oneToOneRoomUserDivider;
    this.oneToOneRoomUserEmail = oneToOneRoomUserEmail;
    this.oneToOneRoomUserStatus = oneToOneRoomUserStatus;
    this.roomAvatarView = roomAvatarView;
    this.roomDeletionContainer = roomDeletionContainer;
    this.roomDetails = roomDetails;
    this.roomDetailsContainer = roomDetailsContainer;
    this.roomLeaveContainer = roomLeaveContainer;
    this.roomMeetingLink = roomMeetingLink;
    this.roomMembersContainer = roomMembersContainer;
    this.roomMembersCounter = roomMembersCounter;
    this.roomNotification = roomNotification;
    this.roomTitle = roomTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths end in
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout parameters for inflation.
    return ViewDataBinding.<FragmentRoomDetailsBinding>inflateInternal(inflater, R.layout.fragment_room_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomDetailsBinding>inflateInternal(inflater, R.layout.fragment_room_details, null, false, component);
  }

  public static FragmentRoomDetailsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating one; the view is expected to come
    // from fragment_room_details.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoomDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind picks the binding class for the given layout ID, so this cast holds when
    // that ID maps to this type.
    return (FragmentRoomDetailsBinding)bind(component, view, R.layout.fragment_room_details);
  }
}

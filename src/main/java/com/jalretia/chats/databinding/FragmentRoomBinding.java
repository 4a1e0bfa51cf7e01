/*
 * Binds the fragment_room layout. It exposes the message list, composer, caption banner, toolbar
 * with avatar, meeting button with its ongoing dot, ongoing-meeting panel and scroll-down button
 * as final fields. It also holds three bindable variables: a current user id, a presence flag and
 * a RoomViewModel. Static factories inflate the layout or attach to an existing view through
 * ViewDataBinding.inflateInternal or bind, and both return a concrete subclass that fills the
 * fields. Values go in through the abstract setters and come back through the plain getters.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalretia.chats.R;
import com.jalretia.chats.components.MessageCaption;
import com.jalretia.chats.components.MessageComposer;
import com.jalretia.chats.components.chatsavatar.AvatarView;
import com.jalretia.chats.components.ongoingmeeting.OngoingMeetingComponent;
import com.jalretia.chats.screens.room.RoomViewModel;

public abstract class FragmentRoomBinding extends ViewDataBinding {
  @NonNull
  public final MessageCaption captionBanner;

  @NonNull
  public final LinearLayout composerContainer;

  @NonNull
  public final ImageView meetingButton;

  @NonNull
  public final ConstraintLayout meetingButtonContainer;

  /**
   * Typed as a plain View, so only View members are available on the dot without a cast.
   */
  @NonNull
  public final View meetingOngoingDot;

  @NonNull
  public final MessageComposer messageComposer;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final OngoingMeetingComponent ongoingMeeting;

  @NonNull
  public final FloatingActionButton scrollDownFab;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AvatarView toolbarAvatar;

  @Bindable
  protected String mCurrentUserId;

  /**
   * A boxed Boolean, so it can hold null as well as true or false.
   */
  @Bindable
  protected Boolean mCanSeeUsersPresence;

  @Bindable
  protected RoomViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observed fields the concrete subclass tracks. The view
   * arguments arrive in alphabetical field order, which the subclass must follow when passing
   * mapped views.
   */
  protected FragmentRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MessageCaption captionBanner, LinearLayout composerContainer, ImageView meetingButton,
      ConstraintLayout meetingButtonContainer, View meetingOngoingDot,
      MessageComposer messageComposer, RecyclerView messagesRecyclerView,
      OngoingMeetingComponent ongoingMeeting, FloatingActionButton scrollDownFab,
      MaterialToolbar toolbar, AvatarView toolbarAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionBanner = captionBanner;
    this.composerContainer = composerContainer;
    this.meetingButton = meetingButton;
    this.meetingButtonContainer = meetingButtonContainer;
    this.meetingOngoingDot = meetingOngoingDot;
    this.messageComposer = messageComposer;
    this.messagesRecyclerView = messagesRecyclerView;
    this.ongoingMeeting = ongoingMeeting;
    this.scrollDownFab = scrollDownFab;
    this.toolbar = toolbar;
    this.toolbarAvatar = toolbarAvatar;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and applied to the views.
   * The same holds for the other two setters.
   */
  public abstract void setCurrentUserId(@Nullable String currentUserId);

  @Nullable
  public String getCurrentUserId() {
    return mCurrentUserId;
  }

  public abstract void setCanSeeUsersPresence(@Nullable Boolean canSeeUsersPresence);

  @Nullable
  public Boolean getCanSeeUsersPresence() {
    return mCanSeeUsersPresence;
  }

  public abstract void setViewmodel(@Nullable RoomViewModel viewmodel);

  @Nullable
  public RoomViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentRoomBinding>inflateInternal(inflater, R.layout.fragment_room, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller places the returned root view itself.
    return ViewDataBinding.<FragmentRoomBinding>inflateInternal(inflater, R.layout.fragment_room, null, false, component);
  }

  @NonNull
  public static FragmentRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_room layout. The cast narrows the base class's
    // ViewDataBinding result.
    return (FragmentRoomBinding)bind(component, view, R.layout.fragment_room);
  }
}

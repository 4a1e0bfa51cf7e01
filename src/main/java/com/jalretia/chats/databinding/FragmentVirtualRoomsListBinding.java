/*
 * Maps the fragment_virtual_rooms_list screen, rooted in a CoordinatorLayout, to typed fields for
 * its app bar, ongoing-meeting component, section title, the two room RecyclerViews with a
 * container, and a placeholder image with its container. inflate creates the view tree and passes
 * the root to bind. bind looks up all eight children in a fixed order before calling the private
 * constructor. A missing id aborts the lookups with an exception naming it, so a returned binding
 * always has every field set.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;
import com.jalretia.chats.components.ItemSubtitleDescription;
import com.jalretia.chats.components.mainappbar.MainAppBar;
import com.jalretia.chats.components.ongoingmeeting.OngoingMeetingComponent;

public final class FragmentVirtualRoomsListBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; its type matches the CoordinatorLayout cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * One of two RecyclerViews in this binding; roomsList is the other, and each gets its own
   * adapter from the caller.
   */
  @NonNull
  public final RecyclerView activeRoomsList;

  @NonNull
  public final LinearLayout activeRoomsListContainer;

  @NonNull
  public final MainAppBar mainAppBar;

  @NonNull
  public final OngoingMeetingComponent ongoingMeeting;

  @NonNull
  public final LinearLayout placeholderContainer;

  @NonNull
  public final ImageView placeholderImg;

  @NonNull
  public final RecyclerView roomsList;

  @NonNull
  public final ItemSubtitleDescription virtualRoomsSectionTitle;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentVirtualRoomsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activeRoomsList, @NonNull LinearLayout activeRoomsListContainer,
      @NonNull MainAppBar mainAppBar, @NonNull OngoingMeetingComponent ongoingMeeting,
      @NonNull LinearLayout placeholderContainer, @NonNull ImageView placeholderImg,
      @NonNull RecyclerView roomsList,
      @NonNull ItemSubtitleDescription virtualRoomsSectionTitle) {
    this.rootView = rootView;
    this.activeRoomsList = activeRoomsList;
    this.activeRoomsListContainer = activeRoomsListContainer;
    this.mainAppBar = mainAppBar;
    this.ongoingMeeting = ongoingMeeting;
    this.placeholderContainer = placeholderContainer;
    this.placeholderImg = placeholderImg;
    this.roomsList = roomsList;
    this.virtualRoomsSectionTitle = virtualRoomsSectionTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVirtualRoomsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirtualRoomsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attachment is done separately, so
    // bind receives the layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_virtual_rooms_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirtualRoomsListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A null lookup breaks to the throw below with id still set to the failing id; for example, a
    // missing main_app_bar leaves id as R.id.main_app_bar, and ongoing_meeting and the later ids
    // are never searched.
    missingId: {
      id = R.id.active_rooms_list;
      RecyclerView activeRoomsList = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsList == null) {
        break missingId;
      }

      id = R.id.active_rooms_list_container;
      LinearLayout activeRoomsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsListContainer == null) {
        break missingId;
      }

      id = R.id.main_app_bar;
      MainAppBar mainAppBar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.ongoing_meeting;
      OngoingMeetingComponent ongoingMeeting = ViewBindings.findChildViewById(rootView, id);
      if (ongoingMeeting == null) {
        break missingId;
      }

      id = R.id.placeholder_container;
      LinearLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeholderContainer == null) {
        break missingId;
      }

      id = R.id.placeholder_img;
      ImageView placeholderImg = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImg == null) {
        break missingId;
      }

      id = R.id.rooms_list;
      RecyclerView roomsList = ViewBindings.findChildViewById(rootView, id);
      if (roomsList == null) {
        break missingId;
      }

      id = R.id.virtual_rooms_section_title;
      // The lookup returns the found view as the type of the variable it is assigned to; a view
      // with this id but another class fails with ClassCastException here, not with the
      // missing-view error.
      ItemSubtitleDescription virtualRoomsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (virtualRoomsSectionTitle == null) {
        break missingId;
      }

      // This line runs only after all eight lookups succeed; the cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new FragmentVirtualRoomsListBinding((CoordinatorLayout) rootView, activeRoomsList,
          activeRoomsListContainer, mainAppBar, ongoingMeeting, placeholderContainer,
          placeholderImg, roomsList, virtualRoomsSectionTitle);
    }
    // getResourceName turns the id into its package:type/name form for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

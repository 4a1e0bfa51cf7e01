/*
 * Gives typed access to the rooms list screen's views through the view binding API rather than
 * data binding. inflate builds the view tree and hands it to bind. bind looks up each required
 * child by ID and builds the instance only if all four are found. Nothing changes after
 * construction, since the root and every field are final.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalretia.chats.R;
import com.jalretia.chats.components.mainappbar.MainAppBar;
import com.jalretia.chats.components.ongoingmeeting.OngoingMeetingComponent;

public final class FragmentRoomsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabNewRoom;

  @NonNull
  public final MainAppBar mainAppBar;

  @NonNull
  public final OngoingMeetingComponent ongoingMeeting;

  @NonNull
  public final RecyclerView roomsList;

  private FragmentRoomsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabNewRoom, @NonNull MainAppBar mainAppBar,
      @NonNull OngoingMeetingComponent ongoingMeeting, @NonNull RecyclerView roomsList) {
    this.rootView = rootView;
    this.fabNewRoom = fabNewRoom;
    this.mainAppBar = mainAppBar;
    this.ongoingMeeting = ongoingMeeting;
    this.roomsList = roomsList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters, then adds
    // the root by hand. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_rooms_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomsListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found. For
    // example, a missing rooms_list reaches the throw with id set to R.id.rooms_list.
    missingId: {
      id = R.id.fab_new_room;
      FloatingActionButton fabNewRoom = ViewBindings.findChildViewById(rootView, id);
      if (fabNewRoom == null) {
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

      id = R.id.rooms_list;
      RecyclerView roomsList = ViewBindings.findChildViewById(rootView, id);
      if (roomsList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout.
      return new FragmentRoomsListBinding((CoordinatorLayout) rootView, fabNewRoom, mainAppBar,
          ongoingMeeting, roomsList);
    }
    // The message uses the full resource name of the missing ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the bottom_sheet_virtualroom_actions layout: five action
 * rows, a moderators RecyclerView and a title inside a LinearLayout root. Callers either inflate
 * the layout, which then runs bind on the new root, or call bind on a view that is already
 * inflated. bind looks up each child by id in a fixed order. It either returns a binding with
 * every field filled or throws, naming the first id it could not find, so no public field is null
 * once an instance exists.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;
import com.jalretia.chats.components.BottomSheetTitle;
import com.jalretia.chats.components.ItemSubtitleDescription;

public final class BottomSheetVirtualroomActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemSubtitleDescription actionAddModerator;

  @NonNull
  public final ItemSubtitleDescription actionCopy;

  @NonNull
  public final ItemSubtitleDescription actionDelete;

  @NonNull
  public final ItemSubtitleDescription actionJoinRoom;

  @NonNull
  public final ItemSubtitleDescription actionReset;

  @NonNull
  public final LinearLayout linkOptionsContainer;

  @NonNull
  public final RecyclerView moderatorsList;

  @NonNull
  public final BottomSheetTitle titleBottomSheet;

  private BottomSheetVirtualroomActionsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSubtitleDescription actionAddModerator,
      @NonNull ItemSubtitleDescription actionCopy, @NonNull ItemSubtitleDescription actionDelete,
      @NonNull ItemSubtitleDescription actionJoinRoom,
      @NonNull ItemSubtitleDescription actionReset, @NonNull LinearLayout linkOptionsContainer,
      @NonNull RecyclerView moderatorsList, @NonNull BottomSheetTitle titleBottomSheet) {
    this.rootView = rootView;
    this.actionAddModerator = actionAddModerator;
    this.actionCopy = actionCopy;
    this.actionDelete = actionDelete;
    this.actionJoinRoom = actionJoinRoom;
    this.actionReset = actionReset;
    this.linkOptionsContainer = linkOptionsContainer;
    this.moderatorsList = moderatorsList;
    this.titleBottomSheet = titleBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVirtualroomActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVirtualroomActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach set to false lets parent build layout params from
    // the root's layout attributes. Attaching is then done by hand. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_virtualroom_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVirtualroomActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed.
    // The only way to leave the block normally is the return at its end.
    missingId: {
      id = R.id.action_add_moderator;
      // findChildViewById searches below rootView, so a view whose id is on rootView itself is not
      // found here.
      ItemSubtitleDescription actionAddModerator = ViewBindings.findChildViewById(rootView, id);
      if (actionAddModerator == null) {
        break missingId;
      }

      id = R.id.action_copy;
      ItemSubtitleDescription actionCopy = ViewBindings.findChildViewById(rootView, id);
      if (actionCopy == null) {
        break missingId;
      }

      id = R.id.action_delete;
      ItemSubtitleDescription actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_join_room;
      ItemSubtitleDescription actionJoinRoom = ViewBindings.findChildViewById(rootView, id);
      if (actionJoinRoom == null) {
        break missingId;
      }

      id = R.id.action_reset;
      ItemSubtitleDescription actionReset = ViewBindings.findChildViewById(rootView, id);
      if (actionReset == null) {
        break missingId;
      }

      // linkOptionsContainer is not looked up; it is the root itself. If the root is not a
      // LinearLayout, this cast throws ClassCastException before moderators_list is checked.
      LinearLayout linkOptionsContainer = (LinearLayout) rootView;

      id = R.id.moderators_list;
      RecyclerView moderatorsList = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsList == null) {
        break missingId;
      }

      id = R.id.title_bottomSheet;
      BottomSheetTitle titleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomSheet == null) {
        break missingId;
      }

      // The same root object is both the binding's root and linkOptionsContainer.
      return new BottomSheetVirtualroomActionsBinding((LinearLayout) rootView, actionAddModerator,
          actionCopy, actionDelete, actionJoinRoom, actionReset, linkOptionsContainer,
          moderatorsList, titleBottomSheet);
    }
    // Turns the int id into its full resource name (package, type and entry) so the error shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

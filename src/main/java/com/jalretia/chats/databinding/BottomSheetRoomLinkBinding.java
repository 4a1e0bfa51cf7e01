/*
 * Holds the room-link sheet's views using view binding: the root LinearLayout, the copy and reset
 * action rows, and the title. inflate adds the view to the parent only when requested, then bind
 * resolves the two actions and the title by id. bind reuses the root as the container and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;
import com.jalretia.chats.components.ItemSubtitleDescription;

public final class BottomSheetRoomLinkBinding implements ViewBinding {
  /**
   * Holds the same view as linkOptionsContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemSubtitleDescription actionCopy;

  @NonNull
  public final ItemSubtitleDescription actionReset;

  @NonNull
  public final LinearLayout linkOptionsContainer;

  @NonNull
  public final TextView titleBottomSheet;

  private BottomSheetRoomLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSubtitleDescription actionCopy, @NonNull ItemSubtitleDescription actionReset,
      @NonNull LinearLayout linkOptionsContainer, @NonNull TextView titleBottomSheet) {
    this.rootView = rootView;
    this.actionCopy = actionCopy;
    this.actionReset = actionReset;
    this.linkOptionsContainer = linkOptionsContainer;
    this.titleBottomSheet = titleBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRoomLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRoomLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_room_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRoomLinkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order copy, reset, title, and id keeps whichever one failed.
    missingId: {
      id = R.id.action_copy;
      ItemSubtitleDescription actionCopy = ViewBindings.findChildViewById(rootView, id);
      if (actionCopy == null) {
        break missingId;
      }

      id = R.id.action_reset;
      ItemSubtitleDescription actionReset = ViewBindings.findChildViewById(rootView, id);
      if (actionReset == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws before the title is looked up.
      LinearLayout linkOptionsContainer = (LinearLayout) rootView;

      id = R.id.title_bottomSheet;
      TextView titleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomSheet == null) {
        break missingId;
      }

      return new BottomSheetRoomLinkBinding((LinearLayout) rootView, actionCopy, actionReset,
          linkOptionsContainer, titleBottomSheet);
    }
    // getResourceName turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

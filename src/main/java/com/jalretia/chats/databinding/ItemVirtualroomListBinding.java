/*
 * Wraps the virtual room list item layout: a ConstraintLayout root with a CardView, a title
 * TextView and two icon groups, callIcon with its container and callRedDot, and infoIcon with its
 * container, each exposed as a final field. inflate creates the view tree and passes it to bind.
 * bind resolves all seven children by id before building the binding. The first child that is not
 * found stops the lookup and raises a NullPointerException that names its resource.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;

public final class ItemVirtualroomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final ConstraintLayout callIconContainer;

  @NonNull
  public final View callRedDot;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ConstraintLayout infoIconContainer;

  @NonNull
  public final TextView titleTextView;

  private ItemVirtualroomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callIcon, @NonNull ConstraintLayout callIconContainer,
      @NonNull View callRedDot, @NonNull CardView cardContainer, @NonNull ImageView infoIcon,
      @NonNull ConstraintLayout infoIconContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.callIcon = callIcon;
    this.callIconContainer = callIconContainer;
    this.callRedDot = callRedDot;
    this.cardContainer = cardContainer;
    this.infoIcon = infoIcon;
    this.infoIconContainer = infoIconContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtualroomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirtualroomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only on request, so the returned root is the item
    // rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_virtualroom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtualroomListBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out and report its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it on the failing view; with
      // call_red_dot absent, call_icon and call_icon_container pass and the error names
      // call_red_dot. Views after the first missing one are never looked up, so one call reports
      // at most one missing id.
      id = R.id.call_icon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.call_icon_container;
      ConstraintLayout callIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (callIconContainer == null) {
        break missingId;
      }

      id = R.id.call_red_dot;
      View callRedDot = ViewBindings.findChildViewById(rootView, id);
      if (callRedDot == null) {
        break missingId;
      }

      id = R.id.card_container;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.info_icon_container;
      ConstraintLayout infoIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoIconContainer == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All seven lookups succeeded; a root that is not a ConstraintLayout fails this cast with a
      // ClassCastException.
      return new ItemVirtualroomListBinding((ConstraintLayout) rootView, callIcon,
          callIconContainer, callRedDot, cardContainer, infoIcon, infoIconContainer,
          titleTextView);
    }
    // Reached only through a break; the resource name makes the message point at the exact view
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

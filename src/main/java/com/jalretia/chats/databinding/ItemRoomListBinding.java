/*
 * Holds typed references to the root and thirteen child views of a room list row, so a screen or
 * adapter can fill them without repeated lookups. Instances come only from bind, either directly
 * or after one of the inflate methods creates the view tree. bind checks each child in field order
 * and stops at the first one absent. The result is that a built binding always has every reference
 * set, and a broken layout fails at once with the id of the missing view.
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
import com.jalretia.chats.components.chatsavatar.AvatarView;

public final class ItemRoomListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which is the ViewBinding entry point for adding the
   * row to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView avatarCardContainer;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final ConstraintLayout callOverlay;

  /**
   * Typed as a plain View, so only View methods such as visibility or background are available on
   * it without a cast.
   */
  @NonNull
  public final View callRedDot;

  @NonNull
  public final ImageView draftImageView;

  @NonNull
  public final ImageView mutedImageView;

  /**
   * Also a plain View, with the same limits as callRedDot.
   */
  @NonNull
  public final View onlinePresenceView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final CardView unreadCountCard;

  @NonNull
  public final TextView unreadCountTextView;

  /**
   * Private so that the null checks in bind cannot be skipped. Any other way in could produce a
   * binding with a null field despite the annotations.
   */
  private ItemRoomListBinding(@NonNull ConstraintLayout rootView,
                              @NonNull CardView avatarCardContainer, @NonNull AvatarView avatarView,
                              @NonNull ImageView callIcon, @NonNull ConstraintLayout callOverlay,
                              @NonNull View callRedDot, @NonNull ImageView draftImageView,
                              @NonNull ImageView mutedImageView, @NonNull View onlinePresenceView,
                              @NonNull TextView subtitleTextView, @NonNull TextView timeTextView,
                              @NonNull TextView titleTextView, @NonNull CardView unreadCountCard,
                              @NonNull TextView unreadCountTextView) {
    this.rootView = rootView;
    this.avatarCardContainer = avatarCardContainer;
    this.avatarView = avatarView;
    this.callIcon = callIcon;
    this.callOverlay = callOverlay;
    this.callRedDot = callRedDot;
    this.draftImageView = draftImageView;
    this.mutedImageView = mutedImageView;
    this.onlinePresenceView = onlinePresenceView;
    this.subtitleTextView = subtitleTextView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
    this.unreadCountCard = unreadCountCard;
    this.unreadCountTextView = unreadCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller must add the returned root somewhere
    // and supply layout parameters itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that attaching is decided only by the explicit
    // addView below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order of lookups decides which id is reported when several are absent. For example, if
    // both call_icon and time_textView are missing, only call_icon appears in the message, because
    // the lookups stop there.
    missingId: {
      id = R.id.avatar_card_container;
      CardView avatarCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarCardContainer == null) {
        break missingId;
      }

      id = R.id.avatarView;
      // findChildViewById returns its generic type, so a view with this id that is not an
      // AvatarView throws a ClassCastException here rather than the missing-view exception.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.call_icon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.call_overlay;
      ConstraintLayout callOverlay = ViewBindings.findChildViewById(rootView, id);
      if (callOverlay == null) {
        break missingId;
      }

      id = R.id.call_red_dot;
      View callRedDot = ViewBindings.findChildViewById(rootView, id);
      if (callRedDot == null) {
        break missingId;
      }

      id = R.id.draft_imageView;
      ImageView draftImageView = ViewBindings.findChildViewById(rootView, id);
      if (draftImageView == null) {
        break missingId;
      }

      id = R.id.muted_imageView;
      ImageView mutedImageView = ViewBindings.findChildViewById(rootView, id);
      if (mutedImageView == null) {
        break missingId;
      }

      id = R.id.online_presence_view;
      View onlinePresenceView = ViewBindings.findChildViewById(rootView, id);
      if (onlinePresenceView == null) {
        break missingId;
      }

      id = R.id.subtitle_textView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.time_textView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unread_count_card;
      CardView unreadCountCard = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountCard == null) {
        break missingId;
      }

      id = R.id.unread_count_textView;
      TextView unreadCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountTextView == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed. A root that is not a
      // ConstraintLayout therefore fails here, after any missing-child check has passed.
      return new ItemRoomListBinding((ConstraintLayout) rootView, avatarCardContainer, avatarView,
          callIcon, callOverlay, callRedDot, draftImageView, mutedImageView, onlinePresenceView,
          subtitleTextView, timeTextView, titleTextView, unreadCountCard, unreadCountTextView);
    }
    // getResourceName turns the numeric id held in id into its readable resource name for the
    // message. It throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

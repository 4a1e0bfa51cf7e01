/*
 * Gives typed access to the member-list item layout: avatar, presence indicator, owner icon,
 * subtitle, and a UserDisplayName title. The root is exposed twice, through getRoot and as
 * memberListItemContainer. Both inflate overloads inflate the layout detached and pass the root to
 * bind. bind checks each required child in order and throws, naming the first missing id, when one
 * is absent.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;
import com.jalretia.chats.components.UserDisplayName;
import com.jalretia.chats.components.chatsavatar.AvatarView;

public final class ItemMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ConstraintLayout memberListItemContainer;

  /**
   * Typed as a plain View. The layout only requires some view with this id, whatever its class.
   */
  @NonNull
  public final View onlinePresenceView;

  @NonNull
  public final ImageView ownerImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final UserDisplayName titleTextView;

  private ItemMemberListBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarView,
      @NonNull ConstraintLayout memberListItemContainer, @NonNull View onlinePresenceView,
      @NonNull ImageView ownerImageView, @NonNull TextView subtitleTextView,
      @NonNull UserDisplayName titleTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.memberListItemContainer = memberListItemContainer;
    this.onlinePresenceView = onlinePresenceView;
    this.ownerImageView = ownerImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root and not the parent. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the return and falls through to the exception, with id still
    // holding the id of the view that failed.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The container is the root itself rather than a looked-up child, because findChildViewById
      // searches only below the root. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout memberListItemContainer = (ConstraintLayout) rootView;

      id = R.id.online_presence_view;
      View onlinePresenceView = ViewBindings.findChildViewById(rootView, id);
      if (onlinePresenceView == null) {
        break missingId;
      }

      id = R.id.owner_imageView;
      ImageView ownerImageView = ViewBindings.findChildViewById(rootView, id);
      if (ownerImageView == null) {
        break missingId;
      }

      id = R.id.subtitle_textView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_textView;
      // A view with this id that is not a UserDisplayName throws ClassCastException on assignment.
      UserDisplayName titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is passed both as rootView and as memberListItemContainer, so both fields refer
      // to the same view.
      return new ItemMemberListBinding((ConstraintLayout) rootView, avatarView,
          memberListItemContainer, onlinePresenceView, ownerImageView, subtitleTextView,
          titleTextView);
    }
    // Converts the failing id into its package-qualified resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

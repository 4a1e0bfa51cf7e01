/*
 * Binds the user grid cell layout: a ConstraintLayout root, used as the item layout, holding an
 * avatar and a title. Both inflate overloads end in bind. bind checks the avatar, then takes the
 * root, then checks the title, and builds the binding only if every step succeeds. A missing child
 * throws with the name of the first absent id.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;
import com.jalretia.chats.components.chatsavatar.AvatarView;

public final class ItemUserGridviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Holds the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView titleTextView;

  private ItemUserGridviewBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AvatarView avatarView, @NonNull ConstraintLayout itemLayout,
                                  @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.itemLayout = itemLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from the XML and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserGridviewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the addView below handles attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_user_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserGridviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The avatar is checked first. If both avatarView and title_textView are absent, only
      // avatarView is named.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // This cast runs between the two lookups. A root that is not a ConstraintLayout is reported
      // only after the avatar is found.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast again here, after the same cast already succeeded above.
      return new ItemUserGridviewBinding((ConstraintLayout) rootView, avatarView, itemLayout,
          titleTextView);
    }
    // Either id may be held here, depending on which lookup broke out. getResourceName turns it
    // into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the sticky chat avatar item, a ConstraintLayout root with one AvatarView. Both inflate
 * overloads end in bind, which looks up the avatar by id. bind returns a binding only when the
 * avatar is found, and throws naming the id otherwise.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;
import com.jalretia.chats.components.chatsavatar.AvatarView;

public final class ItemStickyChatAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView userAvatarView;

  private ItemStickyChatAvatarBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AvatarView userAvatarView) {
    this.rootView = rootView;
    this.userAvatarView = userAvatarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickyChatAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickyChatAvatarBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and leaves attaching to the explicit addView below.
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_sticky_chat_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickyChatAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The generic lookup casts at assignment, so a view with this id of another type fails here
      // with a ClassCastException.
      id = R.id.user_avatarView;
      AvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails after the avatar was found.
      return new ItemStickyChatAvatarBinding((ConstraintLayout) rootView, userAvatarView);
    }
    // Reached only when user_avatarView is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

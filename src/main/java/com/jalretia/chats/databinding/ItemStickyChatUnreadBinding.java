/*
 * Binds the sticky unread header item, a ConstraintLayout root that doubles as the header
 * container around one text view. inflate creates the tree and passes it to bind. bind returns a
 * fully set binding, or throws naming unread_textView if that child is absent.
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

public final class ItemStickyChatUnreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout unreadHeader;

  @NonNull
  public final TextView unreadTextView;

  private ItemStickyChatUnreadBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout unreadHeader, @NonNull TextView unreadTextView) {
    this.rootView = rootView;
    this.unreadHeader = unreadHeader;
    this.unreadTextView = unreadTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickyChatUnreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no layout parameters from
    // the XML until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickyChatUnreadBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the conditional addView below does it. That step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sticky_chat_unread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickyChatUnreadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root becomes the header directly. This cast runs first, so a root of the wrong type
      // fails before the child lookup.
      ConstraintLayout unreadHeader = (ConstraintLayout) rootView;

      id = R.id.unread_textView;
      // The lookup casts to TextView at assignment, so a view with this id of another type throws
      // a ClassCastException here.
      TextView unreadTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadTextView == null) {
        break missingId;
      }

      return new ItemStickyChatUnreadBinding((ConstraintLayout) rootView, unreadHeader,
          unreadTextView);
    }
    // Reached only on the single break above, so the message always names unread_textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the message item layout. The item is a LinearLayout holding a message
 * bubble, a group-info divider, and two included layouts, date and unread, each wrapped in its own
 * binding. bind finds each child in order. The view found for an included layout is handed to that
 * layout's own bind before the next lookup. A missing view at either level stops binding with an
 * exception.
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
import com.jalretia.chats.components.message.bubble.MessageBubble;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included date layout. Its root is the view found under the
   * date_binding id.
   */
  @NonNull
  public final ItemStickyChatHourBinding dateBinding;

  @NonNull
  public final TextView groupInfoTextDivider;

  @NonNull
  public final MessageBubble messageBubble;

  @NonNull
  public final ItemStickyChatUnreadBinding unreadBinding;

  private ItemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ItemStickyChatHourBinding dateBinding, @NonNull TextView groupInfoTextDivider,
      @NonNull MessageBubble messageBubble, @NonNull ItemStickyChatUnreadBinding unreadBinding) {
    this.rootView = rootView;
    this.dateBinding = dateBinding;
    this.groupInfoTextDivider = groupInfoTextDivider;
    this.messageBubble = messageBubble;
    this.unreadBinding = unreadBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_binding;
      View dateBinding = ViewBindings.findChildViewById(rootView, id);
      if (dateBinding == null) {
        break missingId;
      }
      // Checks the included layout's own required views right away. A failure there throws from
      // the nested bind, with that layout's missing id, before the remaining children here are
      // looked up.
      ItemStickyChatHourBinding binding_dateBinding = ItemStickyChatHourBinding.bind(dateBinding);

      id = R.id.group_info_text_divider;
      TextView groupInfoTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoTextDivider == null) {
        break missingId;
      }

      id = R.id.messageBubble;
      MessageBubble messageBubble = ViewBindings.findChildViewById(rootView, id);
      if (messageBubble == null) {
        break missingId;
      }

      id = R.id.unread_binding;
      View unreadBinding = ViewBindings.findChildViewById(rootView, id);
      if (unreadBinding == null) {
        break missingId;
      }
      // Same as the date layout: the nested bind validates the included unread layout's views
      // before this binding is built.
      ItemStickyChatUnreadBinding binding_unreadBinding = ItemStickyChatUnreadBinding.bind(unreadBinding);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMessageBinding((LinearLayout) rootView, binding_dateBinding,
          groupInfoTextDivider, messageBubble, binding_unreadBinding);
    }
    // id still holds the last id set before the break, so the message names the view that was not
    // found here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

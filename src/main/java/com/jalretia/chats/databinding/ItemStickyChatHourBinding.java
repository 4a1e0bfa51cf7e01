/*
 * Binds the sticky chat date header item, whose ConstraintLayout root also serves as the header
 * container around one text view. Both inflate overloads funnel into bind. bind confirms the text
 * view exists before building the binding, so every field is set once construction succeeds.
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

public final class ItemStickyChatHourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout dateHeader;

  @NonNull
  public final TextView dateTextView;

  private ItemStickyChatHourBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout dateHeader, @NonNull TextView dateTextView) {
    this.rootView = rootView;
    this.dateHeader = dateHeader;
    this.dateTextView = dateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickyChatHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root and supplies its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickyChatHourBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by the addView below, never by the inflater. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sticky_chat_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickyChatHourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Taking the root as the header needs no lookup. A root that is not a ConstraintLayout fails
      // this cast before date_textView is checked.
      ConstraintLayout dateHeader = (ConstraintLayout) rootView;

      id = R.id.date_textView;
      // date_textView is the only id looked up, so it is the only name the exception below can
      // report.
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      return new ItemStickyChatHourBinding((ConstraintLayout) rootView, dateHeader, dateTextView);
    }
    // getResourceName converts the stored id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

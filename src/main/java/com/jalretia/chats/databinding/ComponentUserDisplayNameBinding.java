/*
 * Binds the user display name layout's LinearLayout and two TextViews to typed fields. inflate
 * attaches the layout beneath a required parent and binds that parent. bind looks up the three ids
 * in order, and either returns the binding or throws a NullPointerException naming the first id
 * not found.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;

public final class ComponentUserDisplayNameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout horizontal;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView nameTextView;

  private ComponentUserDisplayNameBinding(@NonNull View rootView,
      @NonNull LinearLayout horizontal, @NonNull TextView labelTextView,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.horizontal = horizontal;
    this.labelTextView = labelTextView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because it receives the views and becomes the root; a null value throws
   * with the message "parent".
   */
  @NonNull
  public static ComponentUserDisplayNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.component_user_display_name, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentUserDisplayNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go horizontal, then label_textView, then name_textView. A break leaves id on the
    // first one that was absent, for example name_textView when only it is missing.
    missingId: {
      id = R.id.horizontal;
      LinearLayout horizontal = ViewBindings.findChildViewById(rootView, id);
      if (horizontal == null) {
        break missingId;
      }

      id = R.id.label_textView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.name_textView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      return new ComponentUserDisplayNameBinding(rootView, horizontal, labelTextView, nameTextView);
    }
    // Resolves the numeric id to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

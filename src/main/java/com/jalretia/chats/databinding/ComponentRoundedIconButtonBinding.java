/*
 * Binds the rounded icon button layout's single ImageView. inflate attaches the layout to a
 * required parent and binds that parent. bind either returns the binding or throws a
 * NullPointerException naming button_imageView if that view cannot be found.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;

public final class ComponentRoundedIconButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView buttonImageView;

  private ComponentRoundedIconButtonBinding(@NonNull View rootView,
      @NonNull ImageView buttonImageView) {
    this.rootView = rootView;
    this.buttonImageView = buttonImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent fails at once with the message "parent"; otherwise the parent, not a new view,
   * becomes the root.
   */
  @NonNull
  public static ComponentRoundedIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.component_rounded_icon_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentRoundedIconButtonBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, button_imageView is the only id that can reach the error path.
    missingId: {
      id = R.id.button_imageView;
      ImageView buttonImageView = ViewBindings.findChildViewById(rootView, id);
      if (buttonImageView == null) {
        break missingId;
      }

      return new ComponentRoundedIconButtonBinding(rootView, buttonImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

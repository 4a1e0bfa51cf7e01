/*
 * Typed access to the component_item_circled_icon layout: a ConstraintLayout root holding an
 * image, its LinearLayout container and a title TextView. inflate hands the new root to bind. bind
 * looks up all three children by id in a fixed order. The first id not found is thrown as a
 * NullPointerException naming that resource, so a returned binding has every field set. Unlike the
 * sibling bindings, no field here refers to the root itself.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;

public final class ComponentItemCircledIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImageview;

  @NonNull
  public final LinearLayout itemImageviewContainer;

  @NonNull
  public final TextView titleTextView;

  private ComponentItemCircledIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImageview, @NonNull LinearLayout itemImageviewContainer,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.itemImageview = itemImageview;
    this.itemImageviewContainer = itemImageviewContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentItemCircledIconBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentItemCircledIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with attach set to false; a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.component_item_circled_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemCircledIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to that view's id, which drives the error message
    // below.
    missingId: {
      id = R.id.item_imageview;
      // The image and its container are looked up separately from the root, so both must carry
      // their own ids in the layout.
      ImageView itemImageview = ViewBindings.findChildViewById(rootView, id);
      if (itemImageview == null) {
        break missingId;
      }

      id = R.id.item_imageview_container;
      LinearLayout itemImageviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemImageviewContainer == null) {
        break missingId;
      }

      // title_textView is also used in other layouts; the lookup only searches below this root, so
      // those do not collide.
      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here, after all lookups succeed.
      return new ComponentItemCircledIconBinding((ConstraintLayout) rootView, itemImageview,
          itemImageviewContainer, titleTextView);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed access to the component_item_subtitle_description layout: a LinearLayout row with a title,
 * a detail text, and images on the left and right. inflate hands the new root to bind. bind checks
 * the four child ids in order and throws, naming the first missing one, so a returned binding has
 * no null field. The container field is the root itself rather than a child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;

public final class ComponentItemSubtitleDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final ImageView itemImageviewLeft;

  @NonNull
  public final ImageView itemImageviewRight;

  @NonNull
  public final TextView titleTextView;

  private ComponentItemSubtitleDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView detailTextView,
      @NonNull ImageView itemImageviewLeft, @NonNull ImageView itemImageviewRight,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.container = container;
    this.detailTextView = detailTextView;
    this.itemImageviewLeft = itemImageviewLeft;
    this.itemImageviewRight = itemImageviewRight;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentItemSubtitleDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentItemSubtitleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets its layout params apply. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.component_item_subtitle_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemSubtitleDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id left on the missing view; the block is
    // otherwise left only by its return.
    missingId: {
      // The root is cast to LinearLayout and exposed as container; any other root type throws
      // ClassCastException before the lookups.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups search below the root, so every one of these ids must sit on a descendant view.
      id = R.id.detail_textView;
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      // Both images are required; a layout that omits one of them fails here, even if that image
      // would never be shown.
      id = R.id.item_imageview_left;
      ImageView itemImageviewLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemImageviewLeft == null) {
        break missingId;
      }

      id = R.id.item_imageview_right;
      ImageView itemImageviewRight = ViewBindings.findChildViewById(rootView, id);
      if (itemImageviewRight == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView fills two fields, the root and container.
      return new ComponentItemSubtitleDescriptionBinding((LinearLayout) rootView, container,
          detailTextView, itemImageviewLeft, itemImageviewRight, titleTextView);
    }
    // Resolves the id that failed to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

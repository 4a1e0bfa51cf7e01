/*
 * Wraps the carousel preview item layout in an object that holds typed references to its views.
 * Callers either inflate the layout with one of the two inflate methods or hand an already
 * inflated view to bind. Both paths end in bind, which looks up every required child by id and
 * either builds the binding or throws, naming the first view it could not find. The references are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;

public final class ItemPreviewCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final LinearLayout selectedBackground;

  @NonNull
  public final View selectedImageEffect;

  @NonNull
  public final ImageView selectedTrashIcon;

  @NonNull
  public final ImageView waringIcon;

  /**
   * Only bind calls this, and it has already found every argument, so each field can be marked
   * non-null.
   */
  private ItemPreviewCarouselBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout container, @NonNull ImageView imageview,
                                     @NonNull LinearLayout selectedBackground, @NonNull View selectedImageEffect,
                                     @NonNull ImageView selectedTrashIcon, @NonNull ImageView waringIcon) {
    this.rootView = rootView;
    this.container = container;
    this.imageview = imageview;
    this.selectedBackground = selectedBackground;
    this.selectedImageEffect = selectedImageEffect;
    this.selectedTrashIcon = selectedTrashIcon;
    this.waringIcon = waringIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, so
    // the root gets no layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewCarouselBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent only supplies layout parameters; attaching
    // happens separately below when asked. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_preview_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root itself is the container, so container and getRoot() return the same object. A
      // root that is not a ConstraintLayout fails this cast before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.selected_background;
      LinearLayout selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      id = R.id.selected_image_effect;
      View selectedImageEffect = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageEffect == null) {
        break missingId;
      }

      id = R.id.selected_trash_icon;
      ImageView selectedTrashIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedTrashIcon == null) {
        break missingId;
      }

      id = R.id.waring_icon;
      ImageView waringIcon = ViewBindings.findChildViewById(rootView, id);
      if (waringIcon == null) {
        break missingId;
      }

      return new ItemPreviewCarouselBinding((ConstraintLayout) rootView, container, imageview,
          selectedBackground, selectedImageEffect, selectedTrashIcon, waringIcon);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if the
    // first three children are present and selected_trash_icon is absent, the message ends in
    // id/selected_trash_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed access to the component_attachment_item layout: a LinearLayout root holding a background
 * RelativeLayout, an image and a text. inflate always hands the new root to bind. bind resolves
 * the three child ids in order. It either builds a binding with all fields non-null or throws,
 * naming the first id missing. filePickerCameraOption is not a separate child; it refers to the
 * root itself.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;

public final class ComponentAttachmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backgroundAttachmentItem;

  @NonNull
  public final LinearLayout filePickerCameraOption;

  @NonNull
  public final ImageView imageAttachmentItem;

  @NonNull
  public final TextView textAttachmentItem;

  private ComponentAttachmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backgroundAttachmentItem,
      @NonNull LinearLayout filePickerCameraOption, @NonNull ImageView imageAttachmentItem,
      @NonNull TextView textAttachmentItem) {
    this.rootView = rootView;
    this.backgroundAttachmentItem = backgroundAttachmentItem;
    this.filePickerCameraOption = filePickerCameraOption;
    this.imageAttachmentItem = imageAttachmentItem;
    this.textAttachmentItem = textAttachmentItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent's layout params apply. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.component_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAttachmentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id naming the missing view; the block is
    // otherwise left only by its return.
    missingId: {
      id = R.id.background_AttachmentItem;
      RelativeLayout backgroundAttachmentItem = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAttachmentItem == null) {
        break missingId;
      }

      // The root itself is exposed as filePickerCameraOption; a root that is not a LinearLayout
      // fails this cast with ClassCastException.
      LinearLayout filePickerCameraOption = (LinearLayout) rootView;

      id = R.id.image_AttachmentItem;
      ImageView imageAttachmentItem = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachmentItem == null) {
        break missingId;
      }

      id = R.id.text_AttachmentItem;
      TextView textAttachmentItem = ViewBindings.findChildViewById(rootView, id);
      if (textAttachmentItem == null) {
        break missingId;
      }

      // rootView fills two fields, the root and filePickerCameraOption.
      return new ComponentAttachmentItemBinding((LinearLayout) rootView, backgroundAttachmentItem,
          filePickerCameraOption, imageAttachmentItem, textAttachmentItem);
    }
    // Resolves the int id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

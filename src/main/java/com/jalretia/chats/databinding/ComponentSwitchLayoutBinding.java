/*
 * Binds the switch layout's six child views, including a MaterialSwitch and two text views, to
 * typed fields. inflate attaches the layout under a required parent and binds that parent as the
 * root. bind looks up each id in a fixed order, and either constructs the binding with all six or
 * throws a NullPointerException naming the first missing id.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.jalretia.chats.R;

public final class ComponentSwitchLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; for a binding made by inflate, this is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout containerText;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView toggleTextView;

  @NonNull
  public final MaterialSwitch viewSwitch;

  private ComponentSwitchLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout containerText, @NonNull ConstraintLayout containerView,
      @NonNull ImageView leftImageView, @NonNull TextView titleTextView,
      @NonNull TextView toggleTextView, @NonNull MaterialSwitch viewSwitch) {
    this.rootView = rootView;
    this.containerText = containerText;
    this.containerView = containerView;
    this.leftImageView = leftImageView;
    this.titleTextView = titleTextView;
    this.toggleTextView = toggleTextView;
    this.viewSwitch = viewSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent throws right away; otherwise the views are added to parent, which becomes the
   * binding's root.
   */
  @NonNull
  public static ComponentSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.component_switch_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentSwitchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it on the view that was not found. If
      // both left_imageView and view_switch are absent, only left_imageView is reported because it
      // is checked first.
      id = R.id.container_text;
      LinearLayout containerText = ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.container_view;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.left_imageView;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      // title_textView is typed as TextView here, so a view of any TextView subclass with this id
      // passes the cast.
      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toggle_textView;
      TextView toggleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toggleTextView == null) {
        break missingId;
      }

      id = R.id.view_switch;
      MaterialSwitch viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      // Reached only after all six lookups have returned views.
      return new ComponentSwitchLayoutBinding(rootView, containerText, containerView, leftImageView,
          titleTextView, toggleTextView, viewSwitch);
    }
    // Converts the id to a name like com.jalretia.chats:id/view_switch for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

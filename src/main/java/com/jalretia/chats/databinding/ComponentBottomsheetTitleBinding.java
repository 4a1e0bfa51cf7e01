/*
 * Typed access to the component_bottomsheet_title layout: a LinearLayout root with a title and a
 * detail TextView. inflate hands the new root to bind. bind resolves both text views by id in
 * order and throws, naming the first id it cannot find, so a returned binding has no null fields.
 * The container field is the root itself, not a child.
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

public final class ComponentBottomsheetTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final TextView titleTextView;

  private ComponentBottomsheetTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView detailTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.container = container;
    this.detailTextView = detailTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBottomsheetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBottomsheetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand; asking to attach with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.component_bottomsheet_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBottomsheetTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as container; a root that is not a LinearLayout throws ClassCastException
      // here before any lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.detail_textView;
      // Searches below rootView; the lookup stops at the first missing id, so only that one is
      // reported.
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ComponentBottomsheetTitleBinding((LinearLayout) rootView, container,
          detailTextView, titleTextView);
    }
    // Gives the full resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

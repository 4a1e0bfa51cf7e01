/*
 * Gives typed access to the file preview item layout. The layout holds a zoomable PhotoView and a
 * placeholder group with an icon, a title, and a size. The root is a CoordinatorLayout exposed
 * both through getRoot and as focusedFileContainer. Both inflate overloads inflate the layout
 * detached and pass the root to bind. bind casts the root first, then looks up the five children
 * in order, throwing for the first one missing.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.jalretia.chats.R;

public final class ItemPreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView. bind passes the root for both.
   */
  @NonNull
  public final CoordinatorLayout focusedFileContainer;

  @NonNull
  public final LinearLayout placeholderContainer;

  @NonNull
  public final ImageView placeholderIconImageView;

  @NonNull
  public final TextView placeholderSizeTextView;

  @NonNull
  public final TextView placeholderTitleTextView;

  /**
   * A PhotoView from the chrisbanes photoview library, so the preview image supports zooming.
   */
  @NonNull
  public final PhotoView previewImageView;

  private ItemPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout focusedFileContainer,
      @NonNull LinearLayout placeholderContainer, @NonNull ImageView placeholderIconImageView,
      @NonNull TextView placeholderSizeTextView, @NonNull TextView placeholderTitleTextView,
      @NonNull PhotoView previewImageView) {
    this.rootView = rootView;
    this.focusedFileContainer = focusedFileContainer;
    this.placeholderContainer = placeholderContainer;
    this.placeholderIconImageView = placeholderIconImageView;
    this.placeholderSizeTextView = placeholderSizeTextView;
    this.placeholderTitleTextView = placeholderTitleTextView;
    this.previewImageView = previewImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewBinding bind(@NonNull View rootView) {
    // The cast happens before any child lookup. A root that is not a CoordinatorLayout therefore
    // throws ClassCastException before the missing-view checks run. The root is used directly
    // because findChildViewById searches only below it.
    CoordinatorLayout focusedFileContainer = (CoordinatorLayout) rootView;

    int id;
    // Each break exits here to the throw below. id then holds the id of the first view that could
    // not be found.
    missingId: {
      id = R.id.placeholder_container;
      LinearLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeholderContainer == null) {
        break missingId;
      }

      id = R.id.placeholder_icon_imageView;
      ImageView placeholderIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIconImageView == null) {
        break missingId;
      }

      id = R.id.placeholder_size_textView;
      TextView placeholderSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderSizeTextView == null) {
        break missingId;
      }

      id = R.id.placeholder_title_textView;
      TextView placeholderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTitleTextView == null) {
        break missingId;
      }

      id = R.id.preview_imageView;
      // A view with this id that is not a PhotoView throws ClassCastException on assignment.
      PhotoView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as focusedFileContainer.
      return new ItemPreviewBinding(focusedFileContainer, focusedFileContainer,
          placeholderContainer, placeholderIconImageView, placeholderSizeTextView,
          placeholderTitleTextView, previewImageView);
    }
    // Turns the id into its package-qualified resource name so the exception names the missing
    // view, for example com.jalretia.chats:id/preview_imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

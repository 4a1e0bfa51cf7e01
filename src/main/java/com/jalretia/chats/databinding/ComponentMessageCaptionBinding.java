/*
 * Binds the message caption layout's seven child views to typed fields. inflate attaches the
 * layout beneath a required parent and binds that parent. bind looks the ids up one by one, and
 * either builds the binding with all of them or throws a NullPointerException naming the first id
 * not found. Instances only hold references and do nothing else.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.chats.R;
import com.jalretia.chats.components.UserDisplayName;

public final class ComponentMessageCaptionBinding implements ViewBinding {
  /**
   * Root handed to bind; when the binding comes from inflate, it is the caller's parent, not a
   * view made by inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView attachmentCardView;

  @NonNull
  public final ImageView attachmentImageView;

  @NonNull
  public final ImageView attachmentPlaceholderImageView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final ImageView closeButtonImageView;

  /**
   * Typed only as View, so callers get no subclass-specific methods, and bind accepts a view of
   * any class under this id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final UserDisplayName titleTextView;

  private ComponentMessageCaptionBinding(@NonNull View rootView,
      @NonNull CardView attachmentCardView, @NonNull ImageView attachmentImageView,
      @NonNull ImageView attachmentPlaceholderImageView, @NonNull TextView bodyTextView,
      @NonNull ImageView closeButtonImageView, @NonNull View lineView,
      @NonNull UserDisplayName titleTextView) {
    this.rootView = rootView;
    this.attachmentCardView = attachmentCardView;
    this.attachmentImageView = attachmentImageView;
    this.attachmentPlaceholderImageView = attachmentPlaceholderImageView;
    this.bodyTextView = bodyTextView;
    this.closeButtonImageView = closeButtonImageView;
    this.lineView = lineView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected up front with a NullPointerException; otherwise the layout's views
   * are attached to parent and parent is bound as the root.
   */
  @NonNull
  public static ComponentMessageCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.component_message_caption, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentMessageCaptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block carries the failing id out in id, so the code after it can report
    // exactly which view was missing. The first absent id in the lookup order wins.
    missingId: {
      id = R.id.attachment_cardView;
      CardView attachmentCardView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCardView == null) {
        break missingId;
      }

      id = R.id.attachment_imageView;
      ImageView attachmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImageView == null) {
        break missingId;
      }

      id = R.id.attachment_placeholder_imageView;
      ImageView attachmentPlaceholderImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPlaceholderImageView == null) {
        break missingId;
      }

      id = R.id.body_textView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.close_button_imageView;
      ImageView closeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonImageView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // title_textView must be a UserDisplayName here; a plain TextView with this id would fail
      // the generic cast with ClassCastException.
      id = R.id.title_textView;
      UserDisplayName titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only reached when all seven lookups are non-null.
      return new ComponentMessageCaptionBinding(rootView, attachmentCardView, attachmentImageView,
          attachmentPlaceholderImageView, bodyTextView, closeButtonImageView, lineView,
          titleTextView);
    }
    // Turns the numeric id into a name such as com.jalretia.chats:id/line_view for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

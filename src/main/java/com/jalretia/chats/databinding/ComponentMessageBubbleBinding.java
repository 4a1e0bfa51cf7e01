/*
 * Binds the views of the message bubble layout to typed fields, so callers can reach each child
 * without repeated lookups. inflate adds the layout's views directly under a parent the caller
 * supplies, then hands that same parent to bind. bind looks up eighteen child ids in a fixed
 * order. If all are found, the private constructor stores them together with the root; the first
 * absent id stops the lookup and is reported by resource name in a NullPointerException. Instances
 * share no state, and a binding only holds references without changing any view.
 */
package com.jalretia.chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.jalretia.chats.R;
import com.jalretia.chats.components.MessageCaption;
import com.jalretia.chats.components.UserDisplayName;
import com.jalretia.chats.components.chatsavatar.AvatarView;
import com.jalretia.chats.components.message.attachment.MessageAttachment;

public final class ComponentMessageBubbleBinding implements ViewBinding {
  /**
   * The view passed to bind. After inflate this is the parent ViewGroup itself, because the
   * layout's views are attached straight beneath it rather than under a root of their own.
   */
  @NonNull
  private final View rootView;

  /**
   * None of the public fields can be null once constructed, because the constructor is only called
   * after every lookup in bind has returned a view.
   */
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final ImageView editedIconImageView;

  @NonNull
  public final LinearLayout forwardedInfoContainer;

  @NonNull
  public final TextView forwardedSubtitleTextView;

  @NonNull
  public final TextView forwardedTitleTextView;

  @NonNull
  public final MessageAttachment messageAttachment;

  @NonNull
  public final MessageCaption messageCaption;

  @NonNull
  public final CardView messageCardView;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ConstraintLayout messageContentContainer;

  @NonNull
  public final TextView messageTextTextView;

  @NonNull
  public final ImageView multipleForwardIcon;

  @NonNull
  public final ImageView readStatusIconImageView;

  @NonNull
  public final ImageView sendErrorImageView;

  @NonNull
  public final FlexboxLayout textFlexBox;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final AvatarView userAvatarView;

  @NonNull
  public final UserDisplayName userNameTextView;

  /**
   * Private, so bind is the only way to obtain an instance; it just stores views that bind has
   * already checked.
   */
  private ComponentMessageBubbleBinding(@NonNull View rootView, @NonNull Barrier barrierEnd,
      @NonNull ImageView editedIconImageView, @NonNull LinearLayout forwardedInfoContainer,
      @NonNull TextView forwardedSubtitleTextView, @NonNull TextView forwardedTitleTextView,
      @NonNull MessageAttachment messageAttachment, @NonNull MessageCaption messageCaption,
      @NonNull CardView messageCardView, @NonNull ConstraintLayout messageContainer,
      @NonNull ConstraintLayout messageContentContainer, @NonNull TextView messageTextTextView,
      @NonNull ImageView multipleForwardIcon, @NonNull ImageView readStatusIconImageView,
      @NonNull ImageView sendErrorImageView, @NonNull FlexboxLayout textFlexBox,
      @NonNull TextView timeTextView, @NonNull AvatarView userAvatarView,
      @NonNull UserDisplayName userNameTextView) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.editedIconImageView = editedIconImageView;
    this.forwardedInfoContainer = forwardedInfoContainer;
    this.forwardedSubtitleTextView = forwardedSubtitleTextView;
    this.forwardedTitleTextView = forwardedTitleTextView;
    this.messageAttachment = messageAttachment;
    this.messageCaption = messageCaption;
    this.messageCardView = messageCardView;
    this.messageContainer = messageContainer;
    this.messageContentContainer = messageContentContainer;
    this.messageTextTextView = messageTextTextView;
    this.multipleForwardIcon = multipleForwardIcon;
    this.readStatusIconImageView = readStatusIconImageView;
    this.sendErrorImageView = sendErrorImageView;
    this.textFlexBox = textFlexBox;
    this.timeTextView = timeTextView;
    this.userAvatarView = userAvatarView;
    this.userNameTextView = userNameTextView;
  }

  /**
   * Returns the stored root, which for a binding made by inflate is the parent the caller
   * supplied, not a newly created view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking form exists here, because the layout's views are added to parent and
   * parent then serves as the binding's root.
   */
  @NonNull
  public static ComponentMessageBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails right away with the message "parent" instead of later inside inflation
    // or lookup, even though the parameter is annotated non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent. Its
    // return value is not needed, because bind searches parent directly.
    inflater.inflate(R.layout.component_message_bubble, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentMessageBubbleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block used as a single exit for failures: any null lookup breaks out, skipping the
    // constructor and landing on the error path below.
    missingId: {
      // id is set before every lookup so that, on a break, it still holds the id of the view that
      // was not found. The lookups run in this order, so only the first missing view is reported:
      // if both time_textView and user_avatarView were absent, the message names time_textView.
      id = R.id.barrierEnd;
      // The generic lookup casts to the declared type, so a view with this id but a different
      // class fails with ClassCastException rather than with the missing-view error.
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.edited_icon_imageView;
      ImageView editedIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (editedIconImageView == null) {
        break missingId;
      }

      id = R.id.forwarded_info_container;
      LinearLayout forwardedInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (forwardedInfoContainer == null) {
        break missingId;
      }

      id = R.id.forwardedSubtitle_textView;
      TextView forwardedSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (forwardedSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.forwardedTitle_textView;
      TextView forwardedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (forwardedTitleTextView == null) {
        break missingId;
      }

      id = R.id.message_attachment;
      MessageAttachment messageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (messageAttachment == null) {
        break missingId;
      }

      id = R.id.message_caption;
      MessageCaption messageCaption = ViewBindings.findChildViewById(rootView, id);
      if (messageCaption == null) {
        break missingId;
      }

      id = R.id.message_cardView;
      CardView messageCardView = ViewBindings.findChildViewById(rootView, id);
      if (messageCardView == null) {
        break missingId;
      }

      id = R.id.message_container;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_content_container;
      ConstraintLayout messageContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContentContainer == null) {
        break missingId;
      }

      id = R.id.message_text_textView;
      TextView messageTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextTextView == null) {
        break missingId;
      }

      id = R.id.multiple_forward_icon;
      ImageView multipleForwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (multipleForwardIcon == null) {
        break missingId;
      }

      id = R.id.read_status_icon_imageView;
      ImageView readStatusIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (readStatusIconImageView == null) {
        break missingId;
      }

      id = R.id.send_error_imageView;
      ImageView sendErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (sendErrorImageView == null) {
        break missingId;
      }

      id = R.id.text_flexBox;
      FlexboxLayout textFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (textFlexBox == null) {
        break missingId;
      }

      id = R.id.time_textView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.user_avatarView;
      AvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      id = R.id.user_name_textView;
      UserDisplayName userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found, so every constructor argument is
      // non-null.
      return new ComponentMessageBubbleBinding(rootView, barrierEnd, editedIconImageView,
          forwardedInfoContainer, forwardedSubtitleTextView, forwardedTitleTextView,
          messageAttachment, messageCaption, messageCardView, messageContainer,
          messageContentContainer, messageTextTextView, multipleForwardIcon, readStatusIconImageView,
          sendErrorImageView, textFlexBox, timeTextView, userAvatarView, userNameTextView);
    }
    // Resolves the numeric id to its full resource name, in the form package:id/entry such as
    // com.jalretia.chats:id/barrierEnd, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

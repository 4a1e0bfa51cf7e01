/*
 * A chat message bubble that Hilt injects with data access and upload helpers, then fills from a
 * single setup call. setup builds a MessageBubbleViewModel from the room, the message and three
 * grouping flags. It then copies each derived value onto the inflated binding: placement, colours,
 * forwarded header, sender, caption, text, time and read state, attachment and send-error icon.
 * The error-icon click handler calls back into that view model to cancel or retry an upload.
 */
package com.jalretia.chats.components.message.bubble

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.util.LinkifyCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalretia.chats.R
import com.jalretia.chats.data.local.MessageDao
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.RoomMessage
import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.databinding.ComponentMessageBubbleBinding
import com.jalretia.chats.extensions.dpAsPixels
import com.jalretia.chats.utils.UploadManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills the three injected fields through the generated base class, and setup passes them
 * into the view model, so setup only works after injection.
 */
@AndroidEntryPoint
class MessageBubble(
  context: Context,
  attrs: AttributeSet
) : Hilt_MessageBubble(context, attrs) {

  @Inject
  lateinit var messageDao: MessageDao

  @Inject
  lateinit var preferencesDao: PreferencesDao

  @Inject
  lateinit var uploadManager: UploadManager

  /**
   * Reassigned on every setup call, and reading it before the first call throws. The error-icon
   * listener reads this property at click time, so it always uses the view model from the latest
   * setup.
   */
  private lateinit var viewModel: MessageBubbleViewModel

  /**
   * Inflating with this as the parent attaches the layout's children to this view as soon as it is
   * constructed.
   */
  val binding = ComponentMessageBubbleBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Each visibility is set explicitly to VISIBLE or GONE rather than only shown. This way, calling
   * setup again on the same view does not leave views from an earlier message showing.
   */
  fun setup(
    room: Room,
    message: RoomMessage,
    sameSenderAsPrevious: Boolean,
    sameSenderAsNext: Boolean,
    sameDateAsPrevious: Boolean
  ) {
    viewModel = MessageBubbleViewModel(
      context = context,
      message = message,
      room = room,
      sameSenderAsPrevious = sameSenderAsPrevious,
      sameSenderAsNext = sameSenderAsNext,
      sameDateAsPrevious = sameDateAsPrevious,
      preferencesDao = preferencesDao,
      messageDao = messageDao,
      uploadManager = uploadManager
    )

    // Position
    (binding.messageCardView.layoutParams as LayoutParams).horizontalBias = viewModel.position.bias
    (binding.messageContainer.layoutParams as LayoutParams).marginStart =
      viewModel.position.marginStartDP.dpAsPixels()
    (binding.messageContainer.layoutParams as LayoutParams).marginEnd =
      viewModel.position.marginEndDP.dpAsPixels()

    // Background Related
    binding.messageCardView.setCardBackgroundColor(
      ContextCompat.getColor(
        context,
        viewModel.bubbleBackgroundColor
      )
    )
    binding.forwardedInfoContainer.visibility =
      if (viewModel.forwardedInfoContainerVisible) VISIBLE else GONE
    binding.multipleForwardIcon.visibility =
      if (viewModel.forwardIconVisible) VISIBLE else GONE
    binding.forwardedTitleTextView.text = viewModel.forwardedInfoTitle

    binding.forwardedSubtitleTextView.text = viewModel.forwardedInfoSubtitle

    // User and Avatar
    binding.userAvatarView.setup(message.from ?: User())
    // avatarVisibility is already a visibility constant, unlike the Boolean flags mapped
    // elsewhere.
    binding.userAvatarView.visibility = viewModel.avatarVisibility
    binding.userNameTextView.visibility = if (viewModel.titleVisible) VISIBLE else GONE
    // A null label resource means the name is shown without the guest suffix.
    binding.userNameTextView.setUser(
      userName = viewModel.titleText,
      color = viewModel.titleColor,
      labelText = if (viewModel.titleShowLabel) R.string.dot_and_guest else null
    )

    // Caption
    binding.messageCaption.visibility = if (viewModel.captionVisible) VISIBLE else GONE
    // Whenever captionMessage is non-null, captionAction must also be non-null, or the forced
    // unwrap throws.
    viewModel.captionMessage?.let { captionMessage ->
      binding.messageCaption.setup(captionMessage, viewModel.captionAction!!)
    }

    // Text content
    binding.messageTextTextView.visibility = if (viewModel.contentVisible) VISIBLE else GONE
    binding.messageTextTextView.text = viewModel.contentText
    binding.messageTextTextView.setTypeface(null, viewModel.contentTypeface)
    binding.messageTextTextView.setTextColor(
      ContextCompat.getColor(
        context,
        viewModel.contentColor
      )
    )
    // Links are added after the text is set, because this scans the current text and turns web
    // addresses, emails and phone numbers into spans.
    LinkifyCompat.addLinks(
      binding.messageTextTextView,
      Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
    )
    // Without this movement method the link spans would render but not respond to taps.
    binding.messageTextTextView.movementMethod = LinkMovementMethod.getInstance()

    // Time and read status icon
    binding.readStatusIconImageView.visibility =
      if (viewModel.readIconIsVisible) VISIBLE else GONE
    // The icon and its tint both come from readStatus and are applied even when the icon is
    // hidden.
    binding.readStatusIconImageView.setImageDrawable(
      ContextCompat.getDrawable(context, viewModel.readStatus.drawable)
    )
    binding.readStatusIconImageView.setColorFilter(
      ContextCompat.getColor(context, viewModel.readStatus.color)
    )

    binding.timeTextView.visibility = if (viewModel.timeVisible) VISIBLE else GONE
    binding.timeTextView.text = viewModel.timeText

    binding.editedIconImageView.visibility = if (viewModel.editIconVisible) VISIBLE else GONE

    binding.messageAttachment.visibility = if (viewModel.attachmentVisible) VISIBLE else GONE
    // The visibility check guards the forced unwrap, so attachmentVisible must only be true when
    // the message has an attachment.
    if (viewModel.attachmentVisible) {
      binding.messageAttachment.setup(message.attachment!!.id)
    }

    binding.sendErrorImageView.visibility = if (viewModel.sendErrorIconVisible) VISIBLE else GONE

    // The listener is attached whether or not the icon is visible. Choosing delete cancels the
    // upload, and choosing send again retries it.
    binding.sendErrorImageView.setOnClickListener {
      MaterialAlertDialogBuilder(context)
        .setTitle(R.string.upload_error)
        .setMessage(R.string.attachment_upload_error_description)
        .setNegativeButton(R.string.message_delete_action) { _, _ -> viewModel.cancelUpload() }
        .setPositiveButton(R.string.send_again_message_action) { _, _ -> viewModel.retryUpload() }
        .show()
    }
  }

}

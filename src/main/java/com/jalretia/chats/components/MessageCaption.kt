/*
 * Shows a banner that quotes a chat message: the sender's name or an action title, the message
 * text, a coloured side bar and an optional attachment thumbnail or icon. Callers pass the message
 * and Action through setup, or through the data-binding setters declared below. Every change
 * funnels into setupView, which rebuilds every visible part from the current message and action
 * and then hands the attachment to setupImage. The close button forwards clicks to the listener
 * set by setOnCloseListener.
 */
package com.jalretia.chats.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.jalretia.chats.R
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.models.database.Attachment
import com.jalretia.chats.data.models.database.RoomMessage
import com.jalretia.chats.databinding.ComponentMessageCaptionBinding
import com.jalretia.chats.utils.FileUtils
import com.jalretia.chats.utils.ImageLoader
import com.jalretia.zextrasavatar.Utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Maps the XML attributes app:action, app:message and app:onBannerClosed to their setters, so
 * layouts can bind this view without adapters.
 */
@BindingMethods(
    value = [
        BindingMethod(type = MessageCaption::class, attribute = "app:action", method = "setAction"),
        BindingMethod(type = MessageCaption::class, attribute = "app:message", method = "setMessage"),
        BindingMethod(type = MessageCaption::class, attribute = "app:onBannerClosed", method = "setOnCloseListener")
    ]
)
@AndroidEntryPoint
class MessageCaption(context: Context, attrs: AttributeSet) : Hilt_MessageCaption(context, attrs) {

    /**
     * maxLines caps the quoted body text: a single line while composing, up to three lines for a
     * reply shown in a bubble.
     */
    enum class Action(var maxLines: Int){
        EDIT_COMPOSE(1),
        REPLY_COMPOSE(1),
        REPLY(3)
    }

    @Inject
    lateinit var preferencesDao: PreferencesDao

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var fileUtils: FileUtils

    private val binding: ComponentMessageCaptionBinding = ComponentMessageCaptionBinding.inflate(LayoutInflater.from(context), this)

    fun setup(
        message: RoomMessage?,
        action: Action,
    ) {
        // Both fields are assigned before a single redraw, so the view is never drawn with a new
        // message and an old action.
        this.message = message
        this.action = action
        setupView()
    }

    private var message: RoomMessage? = null

    private var action: Action = Action.REPLY

    init {
        // mCloseListener is lateinit, so a listener must be set before the button is first
        // clicked, or the access throws.
        binding.closeButtonImageView.setOnClickListener { mCloseListener.onClose() }
    }

    /**
     * Unlike setAction, this always redraws, even when the same message is passed again.
     */
    fun setMessage(message: RoomMessage?){
        this.message = message
        setupView()
    }

    fun setAction(action: Action){
        if (this.action != action) {
            this.action = action
            setupView()
        }
    }

    fun interface CloseListener {
        fun onClose()
    }

    fun setOnCloseListener(listener: CloseListener){
        mCloseListener = listener
    }

    /**
     * A null message hides the whole banner; a message without a sender returns before anything is
     * redrawn.
     */
    private fun setupView(){
        visibility = if (message == null) GONE else VISIBLE

        val message = message ?: return
        val sender = message.from ?: return

        // One colour per sender id drives both the side bar and the title, so the same sender
        // always gets the same accent.
        val accentColor: Int = Utils.calculateColor(context, sender.id)

        // REPLY_COMPOSE uses a generic title for the user's own message and a name-filled title
        // otherwise; EDIT_COMPOSE has a fixed title; REPLY shows the bare sender name.
        val bodyTitle = when (action) {
            Action.REPLY_COMPOSE -> {
                if (message.isMine(preferencesDao.userUUID)) {
                    context.getString(R.string.reply_to_your_message_bubble_title)
                }else{
                    String.format(
                        context.getString(R.string.reply_to_username),
                        sender.getDisplayName()
                    )
                }
            }
            Action.EDIT_COMPOSE -> {
                context.getString(R.string.edit_message_bubble_title)
            }
            else -> {
                sender.getDisplayName()
            }
        }

        val shape = GradientDrawable()
        shape.cornerRadius = 16f
        shape.setColor(accentColor)

        binding.bodyTextView.maxLines = action.maxLines
        binding.lineView.background = shape

        // Guest senders get an extra suffix resource after the title; others pass null.
        binding.titleTextView.setUser(bodyTitle, accentColor, if (sender.isGuest()) R.string.dot_and_guest else null)
        binding.bodyTextView.text = message.getMessageText("", attachmentNameIfEmpty = true)
        // The close button is shown only while composing, never on a reply bubble.
        binding.closeButtonImageView.visibility = if (action == Action.REPLY_COMPOSE || action == Action.EDIT_COMPOSE) {
            VISIBLE
        } else {
            GONE
        }

        setupImage(message.attachment)
    }

    private fun setupImage(attachment: Attachment?) {
        // The card is shown for any attachment, but an attachment without a type returns before
        // the image views are set up.
        binding.attachmentCardView.visibility = if (attachment != null) VISIBLE else GONE
        if (attachment?.type == null) return

        val type = attachment.type

        binding.attachmentImageView.visibility = if (attachment.hasPreview()) VISIBLE else GONE
        // The placeholder is always shown first; when a preview exists, the load callback hides it
        // once the thumbnail has loaded and keeps it if the load fails.
        binding.attachmentPlaceholderImageView.visibility = VISIBLE
        if (binding.attachmentImageView.visibility == VISIBLE) {
            imageLoader.loadCaptionThumbnail(attachment, binding.attachmentImageView) { isLoaded: Boolean ->
                binding.attachmentPlaceholderImageView.visibility =
                    if (!isLoaded) VISIBLE else GONE
            }
        }
        // The placeholder icon and tint come from the attachment type, so an attachment without a
        // preview shows only this icon.
        binding.attachmentPlaceholderImageView.setImageResource(type.icon)
        binding.attachmentPlaceholderImageView.setColorFilter(ContextCompat.getColor(context, type.color))
    }

    private lateinit var mCloseListener: CloseListener
}

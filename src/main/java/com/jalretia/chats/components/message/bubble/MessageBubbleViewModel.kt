/*
 * Works out every displayed property of one bubble as a val at construction. It reads the user's
 * id from PreferencesDao, an optional reply target from MessageDao, and the room's type and other
 * members. Nothing is recomputed later, so a changed message or neighbour needs a new instance.
 * Only cancelUpload and retryUpload act afterwards, each passing the message id to UploadManager.
 */
package com.jalretia.chats.components.message.bubble

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.jalretia.chats.R
import com.jalretia.chats.components.MessageCaption
import com.jalretia.chats.data.local.MessageDao
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.models.database.Attachment
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.RoomMessage
import com.jalretia.chats.utils.DateUtils
import com.jalretia.chats.utils.DateUtils.getText
import com.jalretia.chats.utils.UploadManager
import com.jalretia.zextrasavatar.Utils.Utils

/**
 * What a message bubble shows, worked out once from the message, its room and its neighbours:
 * own messages stand on the right, the others on the left with the sender's name on the first
 * bubble of a run and the avatar on the last one (in rooms with more members).
 */
class MessageBubbleViewModel(
  context: Context,
  message: RoomMessage,
  room: Room,
  sameSenderAsPrevious: Boolean,
  sameSenderAsNext: Boolean,
  sameDateAsPrevious: Boolean,
  preferencesDao: PreferencesDao,
  messageDao: MessageDao,
  private val uploadManager: UploadManager
) {

  /**
   * The two entries mirror each other: LEFT has bias 0 with a 48 dp end margin, and RIGHT has bias
   * 1 with a 48 dp start margin.
   */
  enum class Position(val bias: Float, val marginStartDP: Int, val marginEndDP: Int) {
    LEFT(0f, 0, 48),
    RIGHT(1f, 48, 0)
  }

  private val messageId = message.id

  private val isMine = message.isMine(preferencesDao.userUUID)
  private val isDeleted = message.isDeleted()
  private val isGroup = room.roomType != Room.Type.ONE_TO_ONE
  /**
   * A new date also starts a run: a message from the same sender as the previous one but on
   * another day still counts as first, so the title shows again.
   */
  private val isFirstOfRun = !sameSenderAsPrevious || !sameDateAsPrevious

  val position = if (isMine) Position.RIGHT else Position.LEFT

  val bubbleBackgroundColor = if (isMine) R.color.bubble_background_mine else R.color.bubble_background

  val forwardedInfoContainerVisible = message.isForwarded() && !isDeleted
  val forwardIconVisible = forwardedInfoContainerVisible
  val forwardedInfoTitle: String = context.getString(R.string.forwarded)
  val forwardedInfoSubtitle: String? = message.forwardedUser?.getDisplayName()

  /**
   * The first matching case wins. Own messages and one-to-one rooms get GONE. Inside a run or
   * while writing, the avatar is INVISIBLE and keeps its slot. Only a bubble whose next neighbour
   * is another sender shows the avatar.
   */
  val avatarVisibility = when {
    isMine || !isGroup -> View.GONE
    sameSenderAsNext || message.isWriting() -> View.INVISIBLE
    else -> View.VISIBLE
  }

  val titleVisible = !isMine && isGroup && isFirstOfRun && !message.isWriting()
  val titleText: String? = message.from?.getDisplayName()
  val titleColor: Int? = message.from?.let { Utils.calculateColor(context, it.id) }
  val titleShowLabel = message.from?.isGuest() == true

  /**
   * Null for deleted messages or when there is no replyId; otherwise the result of the DAO lookup
   * decides the reply caption.
   */
  val captionMessage: RoomMessage? =
    if (isDeleted) null else message.replyId?.let { messageDao[it] }
  val captionAction: MessageCaption.Action? = captionMessage?.let { MessageCaption.Action.REPLY }
  val captionVisible = captionMessage != null

  val contentText: String = message.getMessageText(preferencesDao.userUUID, room.roomType)
  val contentVisible = contentText.isNotEmpty()
  /**
   * Deleted and writing messages share italic text and the muted colour below.
   */
  val contentTypeface = if (isDeleted || message.isWriting()) Typeface.ITALIC else Typeface.NORMAL
  val contentColor = if (isDeleted || message.isWriting()) R.color.icon_list_color else R.color.message_text

  val readIconIsVisible = isMine && !isDeleted
  /**
   * Built from each other member's displayed-marker date, with the current user left out.
   */
  val readStatus: RoomMessage.ReadStatus =
    message.getReadStatus(room.getOtherMembers(preferencesDao.userUUID).map { it.displayedMarkerDate })

  val timeVisible = !message.isWriting() && message.date != null
  val timeText: String? = message.date?.getText(context, DateUtils.DateType.MESSAGE_TIME)

  val editIconVisible = message.isEdited() && !isDeleted

  val attachmentVisible = message.attachment != null && !isDeleted

  /**
   * Unlike attachmentVisible, this is not gated on isDeleted.
   */
  val sendErrorIconVisible = message.attachment?.uploadStatus == Attachment.UploadStatus.ERROR

  /**
   * A failed upload is dropped with its message; the temporary message's id is its upload's id.
   */
  fun cancelUpload() = uploadManager.cancelUpload(messageId)

  fun retryUpload() = uploadManager.retryUpload(messageId)
}

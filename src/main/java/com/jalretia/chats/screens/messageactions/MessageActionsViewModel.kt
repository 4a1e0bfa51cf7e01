/*
 * Builds the action menu for one chat message and turns the user's choices into Event-wrapped
 * LiveData values for the screen to observe. On construction it reads the message id from saved
 * state, loads the message and its room, and sets three flags. It then publishes one
 * MessageActionsUI whose visibility fields come from those flags and from the edit and delete time
 * limits in preferences. Each action method posts to its own LiveData. The copy and private-chat
 * actions post a string resource to snackbarText when they fail.
 */
package com.jalretia.chats.screens.messageactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.common.Event
import com.jalretia.chats.data.local.MessageDao
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.RoomDao
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.extensions.copyToClipboard
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class MessageActionsViewModel @Inject constructor(
  private val roomDao: RoomDao,
  messageDao: MessageDao,
  private val preferencesDao: PreferencesDao,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  val messageId = savedStateHandle.get<String>("messageId") ?: ""
  /**
   * The lookup runs synchronously in the constructor; if the dao returns null for this id,
   * construction throws.
   */
  val message = messageDao.get(messageId)!!

  private val _uiModel = MutableLiveData<MessageActionsUI?>(null)
  val uiModel: LiveData<MessageActionsUI?> = _uiModel

  private val _gotoPrivateChatByRoomIdEvent = MutableLiveData<Event<String>>()
  val gotoPrivateChatByRoomIdEvent: LiveData<Event<String>> = _gotoPrivateChatByRoomIdEvent

  private val _gotoPrivateChatByUserIdEvent = MutableLiveData<Event<String>>()
  val gotoPrivateChatByUserIdEvent: LiveData<Event<String>> = _gotoPrivateChatByUserIdEvent

  private val _editMessageEvent = MutableLiveData<Event<Unit>>()
  val editMessageEvent: LiveData<Event<Unit>> = _editMessageEvent

  private val _replyMessageEvent = MutableLiveData<Event<Unit>>()
  val replyMessageEvent: LiveData<Event<Unit>> = _replyMessageEvent

  private val _forwardMessageEvent = MutableLiveData<Event<String>>()
  val forwardMessageEvent: LiveData<Event<String>> = _forwardMessageEvent

  private val _deleteMessageEvent = MutableLiveData<Event<Unit>>()
  val deleteMessageEvent: LiveData<Event<Unit>> = _deleteMessageEvent

  private val _dismissEvent = MutableLiveData<Event<Unit>>()
  val dismissEvent: LiveData<Event<Unit>> = _dismissEvent

  private val _snackbarText = MutableLiveData<Event<Int>>()
  val snackbarText: LiveData<Event<Int>> = _snackbarText

  /**
   * These flags are written once in init and read by the visibility helpers below.
   */
  private var isOneOnOneRoom = false
  private var isMyMessage = false
  private var isNotDeletedMessage = false

  /**
   * The flags must be assigned before MessageActionsUI is built, because editMessageIsVisible and
   * deleteMessageIsVisible read isMyMessage and isNotDeletedMessage.
   */
  init {
    val room = roomDao.get(message.roomId)
    // A room that is not found counts as not one-to-one, so the private-chat item can still
    // appear.
    isOneOnOneRoom = room?.roomType == Room.Type.ONE_TO_ONE
    isMyMessage = message.from?.id == preferencesDao.userUUID
    isNotDeletedMessage = !message.isDeleted()
    // The private-chat item appears only for messages from other users in rooms that are not
    // one-to-one, and the info item is always hidden.
    _uiModel.value =
      MessageActionsUI(gotoPrivateChatIsVisible = !isOneOnOneRoom && !isMyMessage,
                       gotoPrivateChatTitle = getOpenConversationTitle(),
                       copyIsVisible = isNotDeletedMessage,
                       editIsVisible = editMessageIsVisible(),
                       replyIsVisible = isNotDeletedMessage,
                       forwardIsVisible = isNotDeletedMessage,
                       deleteIsVisible = deleteMessageIsVisible(),
                       infoIsVisible = false)
  }

  /**
   * The sender's display name fills the format string, and an empty string is used when the
   * message has no sender.
   */
  private fun getOpenConversationTitle(): String = String.format(
    ChatsApplication.context.getString(R.string.send_message_to_username),
    message.from?.getDisplayName(true, preferencesDao.userUUID) ?: "")

  /**
   * toMinutes truncates. With a 15-minute limit, a message 14m59s old counts as 14 and is
   * editable, while one 15 minutes old is not. A null date is measured from epoch 0, which gives a
   * very large elapsed time.
   */
  private fun editMessageIsVisible(): Boolean {
    val elapsed = Date().time - (message.date?.time ?: 0L)
    return (TimeUnit.MILLISECONDS.toMinutes(elapsed) < preferencesDao.editMessageTimeLimitInMinutes) && isMyMessage && isNotDeletedMessage && !message.isForwarded()
  }

  /**
   * This applies the same age rule with the delete limit. Like edit, it excludes deleted,
   * forwarded and other users' messages.
   */
  private fun deleteMessageIsVisible(): Boolean {
    val elapsed = Date().time - (message.date?.time ?: 0L)
    return ((TimeUnit.MILLISECONDS.toMinutes(elapsed) < preferencesDao.deleteMessageTimeLimitInMinutes) && isMyMessage && isNotDeletedMessage) && !message.isForwarded()
  }

  /**
   * An existing one-to-one room with the sender is preferred. Without one, the sender's user id is
   * posted instead.
   */
  fun gotoPrivateChat() {
    try {
      // A missing sender is turned into an exception so it reaches the same generic-error branch
      // as any failure from getSingleRoom.
      val fromUserId = message.from?.id ?: throw Exception()
      val privateRoomId = roomDao.getSingleRoom(fromUserId)?.id
      if (privateRoomId != null) _gotoPrivateChatByRoomIdEvent.value =
        Event(privateRoomId)
      else _gotoPrivateChatByUserIdEvent.value =
        Event(fromUserId)
    } catch (exception: Exception) {
      Timber.e("fromUserId ${message.from?.id} is nullOrEmpty")
      _snackbarText.value =
        Event(R.string.error_generic)
    }
  }

  /**
   * The sheet is dismissed only after a successful copy. Null or empty text posts a snackbar and
   * leaves it open.
   */
  fun copyAction() {
    val copyValue = message.getCopyTextMessage()
    if (!copyValue.isNullOrEmpty()) {
      copyValue.copyToClipboard(ChatsApplication.context)
      _dismissEvent.value = Event(Unit)
    } else {
      Timber.e("copyValue $copyValue is nullOrEmpty")
      _snackbarText.value = Event(R.string.error_copy_text_is_empty)
    }
  }

  fun editMessage() {
    _editMessageEvent.value = Event(Unit)
  }

  fun replyMessage() {
    _replyMessageEvent.value = Event(Unit)
  }

  /**
   * Forward is the only message action whose event carries the message id; the others carry Unit.
   */
  fun forwardMessage() {
    _forwardMessageEvent.value = Event(messageId)
  }

  fun deleteMessage() {
    _deleteMessageEvent.value = Event(Unit)
  }

  fun openInfo() {
  }
}

package com.jalretia.chats.screens.room

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalretia.chats.R.string
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.common.Event
import com.jalretia.chats.common.LiveRealmList
import com.jalretia.chats.common.LiveRealmObject
import com.jalretia.chats.common.LiveRealmResults
import com.jalretia.chats.components.MessageCaption.Action
import com.jalretia.chats.components.MessageComposer.ComposerType
import com.jalretia.chats.components.MessageComposer.ComposerType.NEW_MESSAGE
import com.jalretia.chats.components.chatsavatar.AvatarView
import com.jalretia.chats.core.Result.Failure
import com.jalretia.chats.core.Result.Success
import com.jalretia.chats.data.local.MessageDao
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.RoomDao
import com.jalretia.chats.data.local.UserDao
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.RoomMember
import com.jalretia.chats.data.models.database.RoomMessage
import com.jalretia.chats.data.models.requests.RoomCreateOneToOne
import com.jalretia.chats.data.models.requests.RoomMemberCreation
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.data.services.session.SessionService
import com.jalretia.chats.data.services.xmpp.XMPPManager
import com.jalretia.chats.domain.models.call.Call
import com.jalretia.chats.domain.repositories.ChatsRepository
import com.jalretia.chats.domain.repositories.RoomsRepository
import com.jalretia.chats.domain.usecases.call.GetOngoingCallUseCase
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID
import javax.inject.Inject

internal class RoomViewModel @Inject constructor(
  private val roomsRepository: RoomsRepository,
  private val userDao: UserDao,
  private val roomDao: RoomDao,
  private val messageDao: MessageDao,
  private val preferencesDao: PreferencesDao,
  private val chatsRepository: ChatsRepository,
  private val xmppManager: XMPPManager,
  private val sessionService: SessionService,
  private val getOngoingCallUseCase: GetOngoingCallUseCase,
  savedStateHandle: SavedStateHandle
) : ViewModel() {

  var initialUnreadCount: Int? = null
  var unreadPositionIdentifier: String? = null


  /**
   * Room identifier extracted from the navigation arguments.
   */
  var roomId: String = RoomFragmentArgs.fromSavedStateHandle(savedStateHandle).roomId ?: ""

  /**
   * User identifier extracted from the navigation arguments.
   */
  var userId: String? = RoomFragmentArgs.fromSavedStateHandle(savedStateHandle).userId

  /**
   * Gal user object extracted from the navigation arguments.
   */
  var gal: GalUser? = RoomFragmentArgs.fromSavedStateHandle(savedStateHandle).gal

  private val _room = LiveRealmObject<Room?>(null)

  /**
   * LiveData used to observe the still valid room from the local database.
   */
  val room = _room as LiveData<Room?>

  private val _uiModel = MutableLiveData<RoomScreenUI?>(null)

  /**
   * LiveData used to observe the room screen UI managed depending on the user permissions.
   */
  val uiModel = _uiModel as LiveData<RoomScreenUI?>

  /**
   * LiveRealmList used to observe room members from local database.
   */
  val members = LiveRealmList<RoomMember>(null)

  /**
   * LiveRealmResults used to observe room messages from local database.
   */
  val messages = LiveRealmResults<RoomMessage>(null)

  /**
   * MutableLiveData used to set the message to display on the caption banner.
   */
  val bannerMessage = MutableLiveData<RoomMessage?>()

  /**
   * MutableLiveData used to set the action to display on the caption banner.
   */
  val bannerAction = MutableLiveData(Action.REPLY_COMPOSE)

  /**
   * MutableLiveData used to set the text to display on the composer.
   */
  val composerText = MutableLiveData<String>()

  /**
   * MutableLiveData used to set the type of composer to display. The composer type can be normal
   * without any edit operation running, or temporary while an edit operation has started.
   */
  val composerType = MutableLiveData<ComposerType>()

  /**
   * Value used to compare message and find the unread one, used to move unread banner.
   * It can be set as -1.
   */
  var unreadPosition = -1

  private val _dataLoading = MutableLiveData<Boolean>()

  /**
   * LiveData used to manage the top loading bar visibility on the UI.
   */
  val dataLoading = _dataLoading as LiveData<Boolean>

  private val _scrollDownButtonVisible = MutableLiveData(false)

  /**
   * LiveData used to manage the scroll down to last message button visibility.
   */
  val scrollDownButtonVisible = _scrollDownButtonVisible as LiveData<Boolean>

  private val _scrollToPositionEvent = MutableLiveData<Event<Int>>()

  /**
   * LiveData used to trigger the direct scroll on a message position inside room messages list.
   */
  val scrollToPositionEvent = _scrollToPositionEvent as LiveData<Event<Int>>

  private val _openAttachmentPickerEvent = MutableLiveData<Event<Unit>>()

  /**
   * LiveData used to trigger document picker activity dispatching the intent action.
   */
  val openAttachmentPickerEvent = _openAttachmentPickerEvent as LiveData<Event<Unit>>

  private val _openDetailsEvent = MutableLiveData<Event<String>>()

  /**
   * LiveData used to trigger the fragment navigation to show details screen of the current room.
   */
  val openDetailsEvent = _openDetailsEvent as LiveData<Event<String>>

  private val _openMeetingEvent = MutableLiveData<Event<String>>()

  /**
   * LiveData used to trigger the fragment navigation to open the video meeting screen where users
   * are able to start a new video call.
   */
  val openMeetingEvent = _openMeetingEvent as LiveData<Event<String>>

  private val _openOngoingMeetingEvent = MutableLiveData<Event<Unit>>()

  /**
   * LiveData used to trigger the switch to the ongoing call when the room meeting button is
   * clicked.
   */
  val openOngoingMeetingEvent = _openOngoingMeetingEvent as LiveData<Event<Unit>>

  private val _openMessageActionsEvent = MutableLiveData<Event<RoomMessage>>()

  /**
   * LiveData used to trigger the opening of the message actions bottom sheet.
   */
  val openMessageActionsEvent = _openMessageActionsEvent as LiveData<Event<RoomMessage>>

  private var chatMarkerHandler: Handler = Handler(Looper.getMainLooper())

  /**
   * Date identifying the latest read message.
   */
  var latestReadMessageDate: Date = Date(0L)

  private val _snackbarText = MutableLiveData<Event<Int>>()

  /**
   * LiveData used to show snackbar with custom text.
   */
  val snackbarText = _snackbarText as LiveData<Event<Int>>

  private val _latestMessageId = MutableLiveData<String?>()
  val latestMessageId = _latestMessageId as LiveData<String?>

  private val _isWriting = MutableLiveData<Boolean?>()
  val isWriting = _isWriting as LiveData<Boolean?>

  private val _ongoingCall = MutableLiveData<Call?>()

  private val _itemVisualizationChangedEvent = MutableLiveData<Event<Int>>()

  /**
   * LiveData used to observe the change of the position of the unread banner.
   */
  val itemVisualizationChangedEvent =
    _itemVisualizationChangedEvent as LiveData<Event<Int>>

  private val _dismissUnreadCountEvent = MutableLiveData<Event<Unit>>()

  /**
   * LiveData used to reset the unread count to 0.
   */
  val dismissUnreadCountEvent = _dismissUnreadCountEvent as LiveData<Event<Unit>>

  private val _showEmptyTextForEditDialog = MutableLiveData<Event<Unit>>()

  /**
   * LiveData used to trigger the show of the dialog that asks a user to delete an empty edited
   * message.
   */
  val showEmptyTextForEditDialog = _showEmptyTextForEditDialog as LiveData<Event<Unit>>

  var isFirstSetup = true

  var canSendIsWriting = true

  private var sendPausedHandler = Handler(Looper.getMainLooper())
  private var sendIsWritingHandler = Handler(Looper.getMainLooper())

  init {
    var roomAvatar: AvatarView.ItemUI? = null
    if (roomId.isNotEmpty()) {
      val roomFromId: Room? = roomDao.get(id = roomId)
      if (roomFromId != null) {
        roomAvatar = AvatarView.ItemUI.fromRoom(roomFromId, preferencesDao.userUUID)
        setup(roomFromId)
      }
    } else {
      if (!userId.isNullOrEmpty()) {
        userDao.get(id = userId!!)?.let { galUser ->
          gal = GalUser(id = galUser.id, email = galUser.email ?: "", fullName = galUser.getDisplayName())
        }
      }
      gal?.let { galUser ->
        roomAvatar = AvatarView.ItemUI.fromGalUser(galUser, preferencesDao.server)
        roomDao.getSingleRoom(galUser.id)?.let { roomFromUser ->
          setup(roomFromUser)
        }
      }
    }

    composerType.value = NEW_MESSAGE
    _uiModel.value = RoomScreenUI(
      roomAvatar = roomAvatar,
      canVideoCall = preferencesDao.canVideoCall,
      isMeetingActive = false,
      isOngoingCall = false
    )

    viewModelScope.launch {
      getOngoingCallUseCase().collect { call ->
        this@RoomViewModel._ongoingCall.value = call
        _uiModel.value = _uiModel.value?.copy(isOngoingCall = call != null)
      }
    }
  }

  /**
   * Method used to set the computed current subtitle inside the on top static app bar depending
   * on the room type and actual members.
   */
  private fun setupSubtitle(room: Room) {
    val context = ChatsApplication.context
    val subtitle =
      if (room.roomType == Room.Type.ONE_TO_ONE && preferencesDao.canSeeUsersPresence) {
        val otherUser: RoomMember? =
          room.getOtherMembers(preferencesDao.userUUID).firstOrNull()
        otherUser?.user?.onlineStatusText
      } else if (room.membersCount > 0) {
        String.format(context.getString(string.x_members), room.membersCount)
      } else {
        null
      }
    _uiModel.value = _uiModel.value?.copy(subtitle = subtitle)
  }

  /**
   * Method used to trigger the navigation to room details.
   * Event is consumed in the fragment to navigate to the screen.
   */
  fun openDetails() {
    if (roomId.isNotEmpty()) _openDetailsEvent.value = Event(roomId)
    else _snackbarText.value =
      Event(string.user_without_conversation_show_details_alert)
  }

  /**
   * Method used to open the meeting fragment that allows the user to join or start a meeting.
   * There is the possibility that this method is executed during a running call or when another
   * call is ongoing. In these cases are opened, respectively, the actual call or a snackbar.
   */
  fun openMeeting() {
    if (roomId.isNotEmpty()) {
      val ongoingCall = _ongoingCall.value
      if (ongoingCall == null) {
        _openMeetingEvent.value = Event(roomId)
      } else if (ongoingCall.roomId == roomId) {
        _openOngoingMeetingEvent.value = Event(Unit)
      } else {
        _snackbarText.value = Event(string.error_videocall_already_active)
      }
    } else {
      _snackbarText.value =
        Event(string.user_without_conversation_show_details_alert)
    }
  }

  /**
   * Method used to open the message actions bottom sheet.
   */
  fun openMessageActions(message: RoomMessage) {
    _openMessageActionsEvent.value = Event(message)
  }

  /**
   * Method used to manage when the scroll down to last message button should be shown.
   *
   * @param scrolledOffset the scrollOffset of the recycler view.
   */
  fun manageScrollButtonVisibility(scrolledOffset: Int) {
    _scrollDownButtonVisible.value = scrolledOffset > SCROLL_DOWN_BUTTON_RANGE
  }

  /**
   * Method used to scroll down to the last message of the list.
   *
   * @see scrollToPosition
   */
  fun scrollDown() {
    val messageCount = (messages.value?.size ?: 0) - 1
    scrollToPosition(messageCount)
  }

  /**
   * Method used to trigger the scroll on recycler view specific position.
   */
  fun scrollToPosition(position: Int) {
    if (position > 0) {
      _scrollToPositionEvent.value = Event(position)
    }
  }

  /**
   * Method used to reset unread properties and dismiss the unread banner.
   */
  private fun resetUnreadValues() {
    if (unreadPositionIdentifier == null) return

    _itemVisualizationChangedEvent.value = Event(unreadPosition)
    _dismissUnreadCountEvent.value = Event(Unit)

    initialUnreadCount = null
    unreadPositionIdentifier = null
    unreadPosition = -1
  }

  /**
   * Method used to identify the first unread message using the unread count.
   */
  private fun setUnreadIdentifier() {
    val messagesCount = messages.value?.size ?: return
    val unreadCount = _room.value?.unreadCount ?: return

    unreadPositionIdentifier = messages.value?.getOrNull(messagesCount - unreadCount)?.id
  }

  /**
   * Method used to manage the right position of the unread banner.
   * The identifier is kept to guarantee the right banner position on UI until the unread values
   * are reset.
   */
  fun setUnreadPosition() {
    if (initialUnreadCount != null && unreadPositionIdentifier == null) {
      setUnreadIdentifier()
    }
    if (unreadPositionIdentifier == null) return
    val position = messages.value?.indexOfFirst { it.id == unreadPositionIdentifier } ?: -1
    if (position >= 0) {
      unreadPosition = position
      _itemVisualizationChangedEvent.postValue(Event(position))
    }
  }

  /**
   * Method used to get the number of unread messages starting from the banner position.
   *
   * @return an integer that represents the number of unread messages starting from banner position.
   */
  fun getUnreadCount(): Int {
    val messagesCount = messages.value?.size ?: return 0
    val writingMessagesCount = messages.value?.count { it.isWriting() } ?: 0
    val messagesUnreadCount = messagesCount - unreadPosition - writingMessagesCount

    return if ((initialUnreadCount ?: 0) > messagesUnreadCount) initialUnreadCount ?: 0
    else messagesUnreadCount
  }

  /**
   * Method used to load older archived messages of the room.
   */
  private fun loadOlderMessages() {
    val localRoom = _room.value ?: return
    if (gal == null && !localRoom.endOfMAMReached && _dataLoading.value != true) {
      val localOldestMessage = messageDao.getSecureOldest(roomId)

      viewModelScope.launch {
        _dataLoading.value = true
        val endReached =
          xmppManager.loadOlderArchivedMessages(
            roomId = roomId,
            oldestMessageDate = localOldestMessage?.date,
            clearedRoomDate = localRoom.userSettings?.clearedAt
          )
        if (endReached) roomDao.setEndOfMamReached(roomId)

        chatsRepository.fetchIncompleteUsers()
        _dataLoading.value = false
      }
    }
  }

  /**
   * Method used to manage unread count and old messages loading.
   */
  fun manageMessagesOnScreen(firstVisibleIndex: Int, lastVisibleIndex: Int) {
    if (firstVisibleIndex <= ENDLESS_SCROLL_TRIGGER_INDEX) {
      loadOlderMessages()
    }

    val messagesCount = messages.value?.size ?: return
    val unreadCount = _room.value?.unreadCount ?: return

    if (lastVisibleIndex >= messagesCount - unreadCount) {
      sendDisplayedChatMarker()
    }
  }

  /**
   * Method used when the latest message of the room changes, triggering the scroll down if the
   * scroll down button is hidden.
   */
  fun manageLatestMessageChanged() {
    if (_room.value?.latestMessage?.id != _latestMessageId.value) {
      _latestMessageId.value = _room.value?.latestMessage?.id
      if (_scrollDownButtonVisible.value!!.not()) {
        scrollDown()
      }
    }
  }

  /**
   * Method used when the writing status of the room changes, triggering the scroll down if the
   * scroll down button is hidden.
   */
  fun manageWritingStatusChanged() {
    if (_isWriting.value != (_room.value?.isWritingMessage != null)) {
      _isWriting.value = _room.value?.isWritingMessage != null
      if (_scrollDownButtonVisible.value!!.not()) {
        scrollDown()
      }
    }
  }

  /**
   * Method used to check the last message and send the displayed chat marker if it is newer than
   * the latest read one and it was not sent by the current user.
   */
  private fun sendDisplayedChatMarker() {
    val messagesList = messages.value ?: return
    val lastMessageReceived = messagesList.lastOrNull() ?: return
    val lastMessageDate = lastMessageReceived.date!!
    if (lastMessageDate <= latestReadMessageDate || lastMessageReceived.isMine(preferencesDao.userUUID) || lastMessageReceived.isWriting()) {
      return
    }

    latestReadMessageDate = lastMessageDate

    chatMarkerHandler.removeCallbacksAndMessages(null)
    chatMarkerHandler.postDelayed({
      // A message stored meanwhile keeps the count until it shows
      if (_room.value?.latestMessage?.date?.after(lastMessageReceived.date) != true) {
        roomDao.updateUnreadCount(lastMessageReceived.roomId, 0)
      }
      xmppManager.sendDisplayedMarker(lastMessageReceived.messageId, lastMessageReceived.roomId)
    }, 500L)
  }

  /**
   * Method used to open the document picker passing to the fragment an event.
   */
  fun openAttachmentsPicker() {
    _openAttachmentPickerEvent.value = Event(Unit)
  }

  /**
   * Method called when the send button is clicked.
   * This method manages the room creation if a one to one chat is not still created and it is
   * needed from the message send to create one from the GAL object passed throw arguments.
   */
  fun sendButtonAction() {
    if (gal != null) {
      createOneToOneRoomAndSendMessage()
    } else {
      sendMessage()
    }
  }

  /**
   * Method that handles the real sending to xmpp manager when the user taps the send button.
   * This method manages both edit and normal new message send.
   *
   * @see sendButtonAction
   */
  private fun sendMessage() {
    val messageText = composerText.value!!.trim()
    if (bannerMessage.value != null && bannerAction.value == Action.EDIT_COMPOSE) {
      if (bannerMessage.value?.getMessageText(preferencesDao.userUUID) == messageText) {
        closeCaptionBanner()
        return
      } else if (messageText.isEmpty() && bannerMessage.value?.attachment == null) {
        _showEmptyTextForEditDialog.value = Event(Unit)
        return
      } else {
        xmppManager.editMessage(
          content = messageText,
          roomId = roomId,
          messageId = bannerMessage.value!!.id
        )
      }
    } else {
      val message = RoomMessage()
      message.id = UUID.randomUUID().toString()
      message.from = userDao.get(preferencesDao.userUUID)
      message.roomId = roomId
      message.date = Date()
      message.isTemporary = true
      message.content = messageText
      if (bannerAction.value == Action.REPLY_COMPOSE) {
        message.replyId = bannerMessage.value?.id
      }
      messageDao.createOrUpdate(message)
      xmppManager.sendMessage(message)
    }
    composerText.value = ""
    // Sending a message dismisses the unread banner.
    resetUnreadValues()
    closeCaptionBanner()
  }

  /**
   * Method used to create the room once the user taps on a gal user to start a new 1to1 chat.
   * If room creation is returned as a success, the sendMessage() method is triggered to send
   * the new message.
   *
   * @see sendButtonAction
   */
  private fun createOneToOneRoomAndSendMessage() {
    val roomCreateOneToOne = RoomCreateOneToOne(listOf(RoomMemberCreation(gal!!.id, false)))
    viewModelScope.launch {
      _dataLoading.value = true
      val response = chatsRepository.createOneToOneRoom(room = roomCreateOneToOne)
      if (response is Success) {
        val roomCreated = roomDao.get(response.data.id)!!
        setup(roomCreated, false)
        sendMessage()
      } else if (response is Failure) {
        _snackbarText.value = Event(string.error_generic)
      }
      _dataLoading.value = false
    }
  }

  fun messageAction(messageId: String, messageAction: MessageAction) {
    val message = messages.value?.find { it.id == messageId } ?: return
    try {
      when (messageAction) {
        MessageAction.INFO -> TODO()
        MessageAction.EDIT -> {
          showCaptionBanner(
            message = message,
            action = Action.EDIT_COMPOSE
          )

          composerText.value = message.getMessageText(preferencesDao.userUUID)
        }
        MessageAction.REPLY -> showCaptionBanner(
          message = message,
          action = Action.REPLY_COMPOSE
        )
        MessageAction.DELETE -> deleteMessage(message)
        MessageAction.OPEN_CONVERSATION -> Unit
        MessageAction.FORWARD -> Unit
        MessageAction.COPY -> Unit
      }
    } catch (exception: Exception) {
      _snackbarText.postValue(Event(string.error_generic))
    }
  }

  private fun deleteMessage(message: RoomMessage) {
    val attachmentId = message.attachment?.id
    if (sessionService.connected.value == true) {
      if (!attachmentId.isNullOrEmpty()) {
        viewModelScope.launch {
          val attachmentResult = chatsRepository.deleteAttachment(attachmentId)
          if (attachmentResult is Success) {
            xmppManager.deleteMessage(
              messageId = message.id,
              roomId = roomId
            )
          } else if (attachmentResult is Failure) {
            _snackbarText.value = Event(string.error_delete_attachment_warning)
          }
        }
      } else {
        xmppManager.deleteMessage(
          messageId = message.id,
          roomId = roomId
        )
      }
    } else {
      _snackbarText.value = Event(string.error_internet_connection_warning)
    }
  }

  /**
   * Method used to open the caption banner placed on top of the composer.
   * The message to edit or to reply is set as banner content.
   *
   * @param message the RoomMessage object to edit or to reply
   * @param action the Action object, so edit or reply
   */
  private fun showCaptionBanner(message: RoomMessage, action: Action) {
    if (action == Action.EDIT_COMPOSE) {
      if (sessionService.connected.value == true) {
        composerType.value = ComposerType.EDIT_MESSAGE
      } else throw Exception()
    }

    bannerAction.value = action
    bannerMessage.value = message
  }

  /**
   * Method used to close the caption banner.
   * The banner mutable live is set to null.
   */
  fun closeCaptionBanner() {
    if (bannerAction.value == Action.EDIT_COMPOSE) {
      composerText.value = ""
    }
    composerType.value = NEW_MESSAGE
    bannerMessage.value = null
  }

  /**
   * Method used to save the actual composer message text into the draft message of the room.
   */
  fun saveDraft() {
    if (roomId.isEmpty()) return
    val replyId =
      if (bannerAction.value == Action.REPLY_COMPOSE) bannerMessage.value?.messageId ?: null
      else null
    messageDao.updateDraft(
      roomId = roomId,
      draftMessageId = _room.value?.draftMessage?.messageId,
      replyId = replyId,
      content = composerText.value?.trim() ?: ""
    )
  }

  /**
   * Method called when the user's composer has a text change.
   * This method handle the tick with a handler to send at most once every five seconds the writing
   * message status to others; also starts the handler responsible to send the paused status when
   * message composing is paused.
   */
  fun sendWritingStatus() {
    if (roomId.isEmpty()) return
    if (!isFirstSetup) {
      if (canSendIsWriting) {
        xmppManager.sendWritingStatus(roomId, true)
        canSendIsWriting = false
        sendIsWritingHandler.postDelayed({ canSendIsWriting = true }, 5000L)
      }
      sendPausedHandler.removeCallbacksAndMessages(null)
      sendPausedHandler.postDelayed({
        xmppManager.sendWritingStatus(roomId, false)
      }, 3000L)
    }
    isFirstSetup = false
  }

  /**
   * Method used to perform dialog action executing the right function related to the dialog
   * identifier sent as parameter.
   */
  fun performDialogAction(action: DialogAction) {
    when (action) {
      DialogAction.CANCEL_ON_EDIT -> closeCaptionBanner()
      DialogAction.DELETE_ON_EDIT -> {
        bannerMessage.value?.let { message -> deleteMessage(message) }
        closeCaptionBanner()
      }
    }
  }

  /**
   * Method used to manage the room UI and observe database room object to handle room UI update.
   */
  private fun setup(roomToSetup: Room, setComposerText: Boolean = true) {
    roomId = roomToSetup.id
    viewModelScope.launch {
      roomsRepository.getRoom(roomId)?.collect { updatedRoom ->
        if (roomToSetup.isValid) {
          setupSubtitle(roomToSetup)
          _uiModel.value = _uiModel.value?.copy(
            isMeetingActive = updatedRoom?.meeting?.active ?: false
          )
        }
      }
    }
    _latestMessageId.value = roomToSetup.latestMessage?.id
    _isWriting.value = roomToSetup.isWritingMessage != null
    _room.setValue(roomToSetup)
    members.updateList(roomToSetup.members)
    messages.updateQuery(messageDao.getRoomMessages(roomId))
    if ((_room.value?.unreadCount ?: 0) > 0) {
      val unreadCount = _room.value!!.unreadCount
      initialUnreadCount = _room.value?.unreadCount
      setUnreadIdentifier()
      setUnreadPosition()
      if ((messages.value?.size ?: 0) >= unreadCount) {
        sendDisplayedChatMarker()
      }
    }
    if (setComposerText) {
      if (roomToSetup.haveDraft()) {
        roomToSetup.draftMessage.let { draftMessage ->
          composerText.value = draftMessage!!.content
          if (draftMessage.isReplied()) {
            val message =
              messages.value?.find { it.messageId == draftMessage.replyId } ?: return
            showCaptionBanner(message, Action.REPLY_COMPOSE)
          }
        }
      }
    }
    gal = null
    if ((messages.value?.size ?: 0) < 50) {
      loadOlderMessages()
    }
  }

  internal enum class MessageAction {
    OPEN_CONVERSATION,
    COPY,
    EDIT,
    REPLY,
    FORWARD,
    DELETE,
    INFO,
  }

  internal enum class DialogAction {
    CANCEL_ON_EDIT,
    DELETE_ON_EDIT
  }

  internal companion object {
    const val SCROLL_DOWN_BUTTON_RANGE = 500
    const val ENDLESS_SCROLL_TRIGGER_INDEX = 4
  }
}

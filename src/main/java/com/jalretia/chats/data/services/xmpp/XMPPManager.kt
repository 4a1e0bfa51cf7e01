/*
 * Manages one XMPP connection for chat rooms: it connects and logs in, tracks connection state,
 * catches up on archived messages, and sends messages, edits, retractions, read markers and typing
 * states. Every incoming stanza goes through one async listener, which hands each kind to
 * XMPPParser and then fetches any replied-to message missing from local storage. An inbox request
 * is answered by an inbox fin IQ, which starts the archive catch-up. Once that catch-up finishes,
 * syncDone becomes true and the last secure date moves to now; a disconnect sets syncDone back to
 * false. Sends go through a retry helper that reconnects and logs in again before each attempt.
 */
package com.jalretia.chats.data.services.xmpp

import com.jalretia.chats.common.Const
import com.jalretia.chats.common.safeBackgroundThread
import com.jalretia.chats.data.local.MessageDao
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.RealmManager
import com.jalretia.chats.data.local.RoomDao
import com.jalretia.chats.data.models.database.RoomMessage
import com.jalretia.chats.data.services.xmpp.extensions.ExtensionForwardProvider
import com.jalretia.chats.data.services.xmpp.extensions.InboxResultExtension
import com.jalretia.chats.data.services.xmpp.extensions.MessageEditExtension
import com.jalretia.chats.data.services.xmpp.extensions.MessageRepliesExtension
import com.jalretia.chats.data.services.xmpp.extensions.RetractMongooseExtension
import com.jalretia.chats.data.services.xmpp.iqs.InboxFinIQ
import com.jalretia.chats.data.services.xmpp.iqs.InboxIQ
import com.jalretia.chats.data.services.xmpp.iqs.SmartMarkersIQ
import com.jalretia.zextrasauth.ZxAuth
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.comparisons.maxOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.MessageBuilder
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.packet.PresenceBuilder
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.sasl.SASLErrorException
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.chat_markers.element.ChatMarkersElements
import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension
import org.jivesoftware.smackx.mam.MamManager
import org.jivesoftware.smackx.mam.element.MamFinIQ
import org.jivesoftware.smackx.message_fastening.element.ExternalElement
import org.jivesoftware.smackx.message_fastening.element.FasteningElement
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jivesoftware.smackx.muclight.MultiUserChatLight
import org.jivesoftware.smackx.muclight.MultiUserChatLightManager
import org.jivesoftware.smackx.ping.PingManager
import org.jivesoftware.smackx.xdata.FormField
import org.jxmpp.jid.impl.JidCreate
import timber.log.Timber

// Connects and logs in if needed before running execute, retrying with a doubling delay.
private suspend fun XMPPTCPConnection.withXmppRetry(
  maxRetries: Int = 5,
  initialDelayMillis: Long = 1000,
  execute: () -> Unit
): Result<Unit> = withContext(Dispatchers.IO) {
  // With the defaults, the waits after failed attempts are 1000, 2000, 4000, 8000 and 16000 ms, so
  // five failures take about 31 seconds in total.
  var currentDelay = initialDelayMillis
  repeat(maxRetries) { attempt ->
    Timber.d("XMPP connection status: isConnected = ${isConnected} isAuthenticated = ${isAuthenticated}")
    try {
      // Connecting and logging in again inside the loop means a send made after the link dropped
      // can still go through, without waiting for the reconnection manager.
      if (!isConnected) {
        connect()
      }

      if (!isAuthenticated) {
        login()
      }

      execute()

      // Returns from the whole withContext block on the first success, so the later attempts and
      // the failure result are skipped.
      return@withContext Result.success(Unit)
    } catch (e: SmackException.NotConnectedException) {
      Timber.e("Unable to reconnect.\nAttempt ${attempt + 1}. Retrying in $currentDelay ms.")
    } catch (e: Exception) {
      Timber.e("Error during reconnection: ${e.localizedMessage}.\nAttempt ${attempt + 1}. Retrying in $currentDelay ms.")
    }
    delay(currentDelay)
    currentDelay *= 2
  }
  Timber.e("Operation failed after $maxRetries attempts.")
  Result.failure(Exception("Operation failed after $maxRetries attempts"))
}

/**
 * Sends one stanza with the retry and backoff above; the caller gets a failed Result instead of an
 * exception once all attempts are used up.
 */
suspend fun XMPPTCPConnection.safeSendStanza(
  stanza: Stanza
): Result<Unit> = withXmppRetry {
  sendStanza(stanza)
}

/**
 * Sends a message builder to a MUC Light room with the same retry, so a send made while the
 * connection is down waits for a reconnect.
 */
suspend fun XMPPTCPConnection.safeSendMucLightMessage(
  mucLight: MultiUserChatLight,
  message: MessageBuilder
): Result<Unit> = withXmppRetry {
  mucLight.sendMessage(message)
}


@Singleton
class XMPPManager @Inject constructor(
  private val xmppConnectionProvider: XMPPConnectionProvider,
  internal val xmppParser: XMPPParser,
  internal val roomDao: RoomDao,
  private val messageDao: MessageDao,
  private val preferencesDao: PreferencesDao,
  private val realmManager: RealmManager,
  private val zxAuth: ZxAuth
) {

  /**
   * Published through connectionState; CONNECTED, AUTHENTICATED and DISCONNECTED come from the
   * connection listener, and ERROR comes from a failed connect attempt.
   */
  enum class ConnectionState { ERROR, AUTHENTICATED, CONNECTED, DISCONNECTED }

  enum class MessageError(val value: String) {
    NOT_AUTHORIZED("not_authorized")
  }

  /**
   * Registers parsers for the smart-markers and inbox IQs, inbox result extensions and forwarded
   * payloads with Smack's global ProviderManager, so that incoming stanzas arrive as these types
   * and the stanza listener's type checks can match them.
   */
  init {
    ProviderManager.addIQProvider(
      "query",
      "esl:xmpp:smart-markers:0",
      SmartMarkersIQ.Provider()
    )
    ProviderManager.addIQProvider(
      "fin",
      "erlang-solutions.com:xmpp:inbox:0",
      InboxFinIQ.Provider()
    )
    ProviderManager.addExtensionProvider(
      "result",
      "erlang-solutions.com:xmpp:inbox:0",
      InboxResultExtension.Provider()
    )
    ProviderManager.addExtensionProvider(
      "forwarded",
      "urn:xmpp:forward:0",
      ExtensionForwardProvider()
    )
  }

  internal val connection: XMPPTCPConnection
    get() = xmppConnectionProvider.connection

  private val reconnectionManager: ReconnectionManager
    get() = xmppConnectionProvider.reconnectionManager

  /**
   * Passed to manageNewMessage. Setting it to true also stores the current time as the last secure
   * date, which is where the next archive catch-up begins.
   */
  internal var syncDone = false
    private set(value) {
      Timber.d("syncDone = $field in date = ${Date()}")
      field = value
      if (value) {
        preferencesDao.lastSecureDate = Date()
      }
    }

  private var connectionRetryJob: Job? = null

  /**
   * Both scopes use SupervisorJob, so one failed launch does not cancel the other coroutines in
   * its scope.
   */
  internal val mainScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
  private val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  /**
   * With replay = 1, a collector that subscribes late still gets the latest state right away.
   */
  private val _connectionState = MutableSharedFlow<ConnectionState>(replay = 1)
  val connectionState: SharedFlow<ConnectionState> = _connectionState.asSharedFlow()

  private val xmppConnectionListener = object : ConnectionListener {
    override fun connecting(connection: XMPPConnection) {
      Timber.w("Connecting...")
    }

    override fun connected(connection: XMPPConnection) {
      Timber.w("Connection Successful")
      // This callback runs on a Smack thread, so the blocking login is moved to the IO scope. The
      // 15 second ping interval lets a dead link show up as connectionClosedOnError.
      ioScope.launch {
        if (!connection.isAuthenticated) {
          // Calls XMPPManager.login, so an expired token is refreshed there too.
          login()
        }
        PingManager.getInstanceFor(connection).pingInterval = 15
        emitConnectionState(ConnectionState.CONNECTED)
      }
    }

    override fun authenticated(connection: XMPPConnection, resumed: Boolean) {
      Timber.w("Authenticated")
      emitConnectionState(ConnectionState.AUTHENTICATED)
    }

    override fun connectionClosed() {
      Timber.w("Connection Closed")
      onDisconnected()
    }

    override fun connectionClosedOnError(e: Exception) {
      Timber.w("Connection Error, closed...")
      onDisconnected()
    }
  }

  /**
   * The when branches are checked in order. A message carrying an inbox extension goes to the
   * inbox handler even if it also carries chat markers, and a message that is both an archive
   * result and a chat state is treated as an archive result.
   */
  private val xmppStanzaListener = StanzaListener { stanza: Stanza ->
    realmManager.executeWithRealmInstance {
      mainScope.launch {
        when (stanza) {
          is Message -> {
            when {
              stanza.hasExtension("erlang-solutions.com:xmpp:inbox:0") -> {
                xmppParser.manageInboxMessage(stanza)?.apply { checkMissingRepliedMessage(this) }
              }

              stanza.hasExtension(ChatMarkersElements.DisplayedExtension.QNAME) ||
                stanza.hasExtension(ChatMarkersElements.ReceivedExtension.QNAME) -> {
                xmppParser.manageChatMarkerMessage(stanza)
              }

              stanza.hasExtension("result", "urn:xmpp:mam:2") -> {
                // An archived message that only holds a chat state and has no body is dropped, so
                // old typing notices are not replayed.
                val isOnlyStateUpdate =
                  stanza.hasExtension(ChatStateExtension.NAMESPACE) &&
                    stanza.body == null
                if (!isOnlyStateUpdate) {
                  xmppParser.manageMamMessage(stanza)
                }
              }

              stanza.hasExtension(ChatStateExtension.NAMESPACE) -> {
                xmppParser.manageIsWritingStatus(stanza)
              }

              else -> {
                // Any other message counts as live. Its result may point to a reply, which
                // checkMissingRepliedMessage fetches if it is not stored locally.
                xmppParser.manageNewMessage(stanza, syncDone)
                  ?.apply {
                    checkMissingRepliedMessage(this)
                  }
              }
            }
          }

          is Presence -> {
            managePresence(stanza)
          }

          is SmartMarkersIQ -> {
            xmppParser.manageSmartMarkersIQ(stanza)
          }

          is MamFinIQ -> {
            // manageMAMFinIQ returns messages from the finished archive page, and each one's
            // replied-to message is fetched if it is missing locally.
            xmppParser.manageMAMFinIQ().forEach { checkMissingRepliedMessage(it) }
          }

          is InboxFinIQ -> {
            // The inbox fin IQ answers loadRoomsLatestMessages. The archive catch-up blocks on
            // network queries, so it runs on IO with its own realm instance.
            withContext(Dispatchers.IO) {
              realmManager.executeWithRealmInstance { loadMissingArchivedMessages() }
            }
          }

          else -> {
            Timber.w(stanza.toString())
          }
        }
      }
    }
  }

  private val mucManager: MultiUserChatManager by lazy {
    MultiUserChatManager.getInstanceFor(connection)
  }

  private val mucLightManager: MultiUserChatLightManager by lazy {
    MultiUserChatLightManager.getInstanceFor(connection)
  }

  /**
   * Removing the listeners before adding them keeps repeated connect calls from registering
   * duplicates, which would handle each stanza twice.
   */
  fun connect() {
    connection.removeConnectionListener(xmppConnectionListener)
    connection.removeAsyncStanzaListener(xmppStanzaListener)

    connection.addConnectionListener(xmppConnectionListener)
    // The filter accepts every stanza.
    connection.addAsyncStanzaListener(xmppStanzaListener) { true }

    // Only one connect loop runs at a time; calling again replaces the running one.
    connectionRetryJob?.cancel()
    connectionRetryJob = ioScope.launch {
      Timber.d("XMPP CONNECTION ATTEMPT!")
      // Retries straight away after any failure until a connect succeeds, the client is already
      // connected, or the job is cancelled. Automatic reconnection is turned on only after a
      // successful connect.
      while (isActive) {
        try {
          connection.connect()
          reconnectionManager.enableAutomaticReconnection()
          break
        } catch (e: SmackException.AlreadyConnectedException) {
          Timber.w("Client Already Connected")
          break
        } catch (e: Throwable) {
          Timber.d(e)
          emitConnectionState(ConnectionState.ERROR)
        }
      }
    }
  }

  /**
   * The retry job is cancelled first, so the connect loop cannot reconnect the link after it has
   * been closed here.
   */
  fun disconnect() {
    connectionRetryJob?.cancel()
    ioScope.launch{
      try {
        if (connection.isConnected) {
          connection.disconnect()
        }
        reconnectionManager.disableAutomaticReconnection()
      }catch (e : Exception){
        Timber.e(e)
      }
    }
  }

  fun login() {
    try {
      // Only the part of the stored token after "ZM_AUTH_TOKEN=" is sent as the password. If the
      // prefix is missing, substringAfter returns the whole string.
      val authToken = preferencesDao.zimbraAuthToken.substringAfter("ZM_AUTH_TOKEN=")
      connection.login(preferencesDao.userUUID, authToken)
    } catch (e: SASLErrorException) {
      // On a not-authorized SASL failure, the session is refreshed and login runs again in the
      // background. If the refresh itself fails, nothing more is done.
      if (e.saslFailure.saslError.name == MessageError.NOT_AUTHORIZED.value) {
        ioScope.launch {
          val result = zxAuth.manageSessionUpdate()
          if (result.succeeded) {
            login()
            emitConnectionState(ConnectionState.CONNECTED)
          }
        }
      } else {
        Timber.e(e)
      }
    } catch (e: Exception) {
      Timber.e(e)
    }
  }

  internal fun emitConnectionState(state: ConnectionState) {
    // Emission happens on the main scope. Since Main.immediate is used, a call made from the main
    // thread emits without waiting for a dispatch.
    mainScope.launch {
      Timber.w("XMPP connection status: isConnected = ${connection.isConnected} isAuthenticated = ${connection.isAuthenticated}")
      _connectionState.emit(state)
    }
  }

  private fun onDisconnected() {
    syncDone = false
    emitConnectionState(ConnectionState.DISCONNECTED)
  }

  /**
   * Sends only the inbox request; its result is not checked. The server's answer arrives through
   * the stanza listener.
   */
  suspend fun loadRoomsLatestMessages() {
    val inboxIQ = InboxIQ()
    connection.safeSendStanza(inboxIQ)
  }

  //-------------------------------------- GET INFO FROM SERVER ----------------------------------

  fun loadSmartMarkers(roomsIds: List<String>) {
    // Sends one smart-markers IQ per room to the room's JID. It calls sendStanza directly, so
    // there is no retry.
    safeBackgroundThread {
      roomsIds.forEach {
        connection.sendStanza(SmartMarkersIQ("$it@muclight.carbonio"))
      }
    }
  }

  internal fun managePresence(presence: Presence) {
    // A sender such as "u1@host/res" becomes "u1": the resource is dropped, then the domain. If
    // the server reports this user as unavailable, a default available presence is sent back; not
    // for this connection's own, which the server echoes as it closes (it would connect it again).
    val uuid = presence.from.split("/").first().substringBefore("@")
    if (uuid == preferencesDao.userUUID && presence.type == Presence.Type.unavailable && presence.from != connection.user) {
      ioScope.launch {
        connection.safeSendStanza(
          PresenceBuilder
            .buildPresence()
            .build()
        )
      }
    }
  }

  /**
   * A room is queried only if its newest stored non-fastening message is later than the last
   * secure date. For example, with the secure date at 10:00, a room whose newest message is at
   * 10:05 is fetched, and a room with no stored messages is skipped.
   */
  internal fun loadMissingArchivedMessages() {
    if (connection.isAuthenticated) {
      val roomsToFetchIds = roomDao.findAll()
        .filter {
          val latestMessageDate = roomDao.getLatestMessage(it.id, includeFastenings = false)?.date
          if (latestMessageDate == null) {
            false
          } else {
            latestMessageDate > preferencesDao.lastSecureDate
          }
        }
      if (roomsToFetchIds.isEmpty()) {
        Timber.i("roomsToFetchIds is empty, skipping MAM sync")
        syncDone = true
        return
      }
      try {
        roomsToFetchIds.forEach { room ->
          val startDate = maxOf(room.clearedDate, preferencesDao.lastSecureDate)
          val mamQuery = MamManager.MamQueryArgs.builder()
            .limitResultsSince(startDate)
            .setResultPageSizeTo(Const.Messages.MAX_MESSAGES_MAM)
            .queryLastPage()
            .build()
          val mamQueryResult =
            MamManager.getInstanceFor(getMuc(room.id)).queryArchive(mamQuery)
          // Starts from the newest page and steps back page by page until the server reports the
          // result complete. Only completeness is read from the result object.
          while (!mamQueryResult.isComplete) {
            mamQueryResult.pagePrevious(Const.Messages.MAX_MESSAGES_MAM)
          }
        }
        Timber.d("MAM sync complete — setting syncDone = true")
        syncDone = true
      } catch (e: Exception) {
        // syncDone stays false, so neither this nor a live message moves the last secure date past
        // the rooms not fetched; the next connection's catch-up starts from it again.
        Timber.e("Error load MAM " + e.localizedMessage)
      }
    } else {
      Timber.e("Connection not authenticated, skipping MAM sync")
    }
  }

  /**
   * Returns true when the room's archive has nothing older to give. It returns false when not
   * authenticated or when the query throws.
   */
  suspend fun loadOlderArchivedMessages(
    roomId: String,
    oldestMessageDate: Date?,
    clearedRoomDate: Date?
  ): Boolean {
    if (!connection.isAuthenticated) {
      Timber.e("Connection not authenticated, skipping MAM sync")
      return false
    }
    // If the room was cleared after the oldest message shown, older history is hidden anyway, so
    // the end is reported without a query.
    if (clearedRoomDate != null && oldestMessageDate != null && clearedRoomDate.after(oldestMessageDate)) {
      return true
    }
    return withContext(Dispatchers.IO) {
      val roomJid = JidCreate.from("$roomId@muclight.carbonio").asEntityBareJidIfPossible()
      val instance = MamManager.getInstanceFor(getMuc(roomId))
      val mamQueryArgs = MamManager.MamQueryArgs
        .builder()
        .limitResultsToJid(roomJid)
        .limitResultsBefore(oldestMessageDate)
        .limitResultsSince(clearedRoomDate)
        .setResultPageSizeTo(Const.Messages.MAX_MESSAGES_MAM)
        .queryLastPage()
        .build()
      var isEndReached = false
      try {
        val query = instance.queryArchive(mamQueryArgs)
        isEndReached = query.isComplete
      } catch (_: Exception) {
      }
      isEndReached
    }
  }

  /**
   * Fetches the replied-to message by id only when it is not already stored locally.
   */
  internal fun checkMissingRepliedMessage(message: RoomMessage) {
    message.replyId
      ?.takeIf { messageDao.get(it) == null }
      ?.let { replyId -> fetchMessage(message.roomId, replyId) }
  }

  private fun fetchMessage(roomId: String, messageId: String) {
    if (!connection.isAuthenticated) {
      Timber.e("Connection is Unauthenticated")
      return
    }
    safeBackgroundThread {
      // Asks the archive for a single message through an "ids" form field.
      val mamQuery = MamManager.MamQueryArgs.builder()
        .withAdditionalFormFields(
          listOf(
            FormField.textSingleBuilder("ids").setValue(messageId).build()
          )
        )
        .build()
      MamManager.getInstanceFor(getMuc(roomId)).queryArchive(mamQuery)
    }
  }

  //-------------------------------------- SEND INFO TO SERVER -----------------------------------

  internal fun getMuc(roomId: String): MultiUserChat {
    val roomJid = JidCreate.from("$roomId@muclight.carbonio").asEntityBareJidIfPossible()
    return  mucManager.getMultiUserChat(roomJid)
  }

  private fun getMucLight(roomId: String): MultiUserChatLight {
    val roomJid = JidCreate.from("$roomId@muclight.carbonio").asEntityBareJidIfPossible()
    return mucLightManager.getMultiUserChatLight(roomJid)
  }

  /**
   * The stanza id is the local message id. If every retry fails, the returned Job ends with an
   * exception.
   */
  fun sendMessage(message: RoomMessage): Job {
    return ioScope.launch {
      val muc = getMucLight(message.roomId)
      val messageBuilder = MessageBuilder.buildMessage(message.id)
      messageBuilder.setBody(message.content)
      message.replyId?.let { replyId ->
        messageBuilder.addExtension(MessageRepliesExtension(replyId))
      }
      val result = connection.safeSendMucLightMessage(muc, messageBuilder)
      if (result.isSuccess.not()) {
        Timber.e("Failed to send edited message")
        throw Exception()
      }
    }
  }

  fun editMessage(content: String, roomId: String, messageId: String): Job {
    return ioScope.launch {
      val muc = getMucLight(roomId)
      // The fastening points at the original message id and wraps an edit payload.
      // ExternalElement("body") refers to this message's own body, which holds the new content;
      // the stanza gets a fresh random id.
      val fasteningBuilder = FasteningElement.builder()
      fasteningBuilder.setOriginId(messageId)
      fasteningBuilder.addWrappedPayload(MessageEditExtension())
      fasteningBuilder.addExternalPayload(ExternalElement("body"))
      val fasteningExtension = fasteningBuilder.build()
      val messageBuilder = MessageBuilder.buildMessage(UUID.randomUUID().toString())
      messageBuilder.addExtension(fasteningExtension)
      messageBuilder.setBody(content)
      val result = connection.safeSendMucLightMessage(muc, messageBuilder)
      if (result.isSuccess.not()) {
        Timber.e("Failed to send edited message")
        throw Exception()
      }
    }
  }

  fun deleteMessage(messageId: String, roomId: String): Job {
    return ioScope.launch {
      val muc = getMucLight(roomId)
      // Built the same way as an edit but with a retract payload and no body.
      val fasteningBuilder = FasteningElement.builder()
      fasteningBuilder.setOriginId(messageId)
      fasteningBuilder.addWrappedPayload(RetractMongooseExtension())
      val fasteningExtension = fasteningBuilder.build()
      val messageBuilder = MessageBuilder.buildMessage(UUID.randomUUID().toString())
      messageBuilder.addExtension(fasteningExtension)
      val result = connection.safeSendMucLightMessage(muc, messageBuilder)
      if (result.isSuccess.not()) {
        Timber.e("Failed to send edited message")
        throw Exception()
      }
    }
  }

  fun sendDisplayedMarker(
    messageId: String,
    roomId: String
  ) {
    // No marker is sent when the user's setting for message reads is off.
    if (preferencesDao.canSeeMessageReads) {
      ioScope.launch {
        val messageBuilderMarker = MessageBuilder.buildMessage()
        val displayedExtension = ChatMarkersElements.DisplayedExtension(messageId)
        messageBuilderMarker.addExtension(displayedExtension)
        val muc = getMucLight(roomId)
        val result = connection.safeSendMucLightMessage(muc, messageBuilderMarker)
        // When all send attempts fail, the marker is recorded on the room as unsent.
        if (result.isFailure ) {
          Timber.e("Failed to send displayed marker. Save it no DB")
          realmManager.executeWithRealmInstance {
            roomDao.updateUnsentMarker(roomId, messageId)
          }
        }
      }

    }
  }

  fun sendWritingStatus(roomId: String, isWriting: Boolean): Job {
    return ioScope.launch {
      val messageBuilder = MessageBuilder.buildMessage()
      // Writing maps to composing and not writing to paused; a failed send ends the returned Job
      // with an exception.
      val state = if (isWriting) ChatState.composing else ChatState.paused
      messageBuilder.addExtension(ChatStateExtension(state))
      val muc = getMucLight(roomId)
      val result = connection.safeSendMucLightMessage(muc, messageBuilder)
      if (result.isSuccess.not()) {
        Timber.e("Failed to send writing status")
        throw Exception()
      }
    }
  }
}

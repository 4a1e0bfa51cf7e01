/*
 * Runs the chat session: opening the local database, connecting and disconnecting the XMPP and
 * WebSocket links, and reacting to the app moving between foreground and background. initialize
 * starts collectors that keep the shared connected flag in step with both links. Those collectors
 * also load session data each time both links come up, abort a first login when either link drops,
 * and end the session once the app is backgrounded with no ongoing call. The lifecycle observer
 * drives startSession and endSession. Account switching waits on the connected flag before wiping
 * data and starting again.
 */
package com.jalretia.chats.data.services.session

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.data.ChatsRepositoryImpl
import com.jalretia.chats.data.local.AttachmentDao
import com.jalretia.chats.data.local.MessageDao
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.RealmManager
import com.jalretia.chats.data.local.RoomDao
import com.jalretia.chats.data.local.UserDao
import com.jalretia.chats.data.remote.zimbra.ZimbraDataSource
import com.jalretia.chats.data.remote.zimbra.ZimbraRemoteDataSource
import com.jalretia.chats.data.services.notifications.NotificationService
import com.jalretia.chats.data.services.ws.WSManager
import com.jalretia.chats.data.services.xmpp.RosterService
import com.jalretia.chats.data.services.xmpp.XMPPManager
import com.jalretia.chats.domain.usecases.call.GetOngoingCallUseCase
import com.jalretia.chats.domain.usecases.meeting.FetchMeetingsUseCase
import com.jalretia.chats.screens.MainActivity
import com.jalretia.chats.utils.FirebaseUtils
import com.jalretia.chats.utils.UploadManager
import com.jalretia.zextrasauth.ZxAuth
import com.jalretia.zextrasauth.data.models.JalretiaAccount
import com.jalretia.zextrasauth.extensions.isLoginActivity

import javax.inject.Inject
import javax.inject.Provider

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

class SessionServiceImpl @Inject constructor(
    private val provideChatsRepository: Provider<ChatsRepositoryImpl>,
    private val provideZimbraRemoteDataSource: Provider<ZimbraRemoteDataSource>,
    private val provideUserDao: Provider<UserDao>,
    private val provideRoomDao: Provider<RoomDao>,
    private val provideMessageDao: Provider<MessageDao>,
    private val provideAttachmentDao: Provider<AttachmentDao>,
    private val provideRealmManager: Provider<RealmManager>,
    private val providePreferencesDao: Provider<PreferencesDao>,
    private val provideXmppManager: Provider<XMPPManager>,
    private val provideWsManager: Provider<WSManager>,
    private val provideRosterService: Provider<RosterService>,
    private val provideFirebaseUtils: Provider<FirebaseUtils>,
    private val provideZxAuth: Provider<ZxAuth>,
    private val provideUploadManager: Provider<UploadManager>,
    private val provideNotificationService: Provider<NotificationService>,
    private val provideFetchMeetingsUseCase: Provider<FetchMeetingsUseCase>,
    private val provideGetOngoingCallUseCase: Provider<GetOngoingCallUseCase>
) : SessionService, CoroutineScope {

  /**
   * True only while both the WebSocket and XMPP links report CONNECTED. It is written only by the
   * collector in initialize, so connected never changes unless initialize has run.
   */
  private val _connected = MutableStateFlow(false)
  override val connected: StateFlow<Boolean> = _connected
  /**
   * Set by the lifecycle observer and read only by the end-of-session collector in initialize.
   */
  private val isBackground = MutableStateFlow(false)

  override val coroutineContext: CoroutineContext
    get() = SupervisorJob() + Dispatchers.Main.immediate

  /**
   * Each accessor calls Provider.get() at the point of use, so none of these dependencies is
   * resolved when the service is constructed.
   */
  private val chatsRepository get() = provideChatsRepository.get()
  private val zimbraRemoteDataSource: ZimbraDataSource get() = provideZimbraRemoteDataSource.get()
  private val fetchMeetingsUseCase get() = provideFetchMeetingsUseCase.get()
  private val userDao get() = provideUserDao.get()
  private val roomDao get() = provideRoomDao.get()
  private val messageDao get() = provideMessageDao.get()
  private val attachmentDao get() = provideAttachmentDao.get()
  private val realmManager get() = provideRealmManager.get()
  private val preferencesDao get() = providePreferencesDao.get()
  private val xmppManager get() = provideXmppManager.get()
  private val wsManager get() = provideWsManager.get()
  private val rosterService get() = provideRosterService.get()
  private val firebaseUtils get() = provideFirebaseUtils.get()
  private val zxAuth get() = provideZxAuth.get()
  private val uploadManager get() = provideUploadManager.get()
  private val notificationService get() = provideNotificationService.get()
  private val getOngoingCallUseCase get() = provideGetOngoingCallUseCase.get()

  override fun initialize() {
    realmManager.openLocalInstance()
    attachmentDao.clearDownloadStatuses()
    launch {
      val isConnected = combine(
        wsManager.connectionState,
        xmppManager.connectionState
      ) { wsState, xmppState ->
        Timber.d("APP CONNECTION STATUS CHANGED: wsState = $wsState xmppState = $xmppState")
        // Both sides must be CONNECTED. For example, WebSocket CONNECTED with XMPP DISCONNECTED
        // gives false, and distinctUntilChanged drops repeats so a reconnect is seen once.
        wsState == WSManager.ConnectionState.CONNECTED && xmppState == XMPPManager.ConnectionState.CONNECTED
      }.distinctUntilChanged()

      isConnected
        .collect { connected ->
          Timber.d("APP CONNECTION STATUS CHANGED: ${if (connected) "CONNECTED" else "DISCONNECTED"}")
          // The flag is emitted before initSessionData runs, because that method returns at once
          // unless connected is already true.
          _connected.emit(connected)
          if (connected) {
            // collect waits for this suspend call, so connection changes that arrive meanwhile are
            // handled only after it returns.
            initSessionData()
          }
        }
    }

    /* Trigger on the xmpp or ws going disconnected or in error */
    launch {
      wsManager.connectionState.filter { state ->
        state == WSManager.ConnectionState.DISCONNECTED || state == WSManager.ConnectionState.ERROR
      }.collect {
        manageLoginInProgress()
      }
    }
    launch {
      xmppManager.connectionState.filter { state ->
        state == XMPPManager.ConnectionState.DISCONNECTED || state == XMPPManager.ConnectionState.ERROR
      }.collect {
        manageLoginInProgress()
      }
    }

    launch {
      val callOngoingFlow = getOngoingCallUseCase()

      // With no ongoing call, the app in background and the links connected, this gives true and
      // the session ends. While a call is ongoing it stays false, so backgrounding alone keeps the
      // links open until the call ends.
      combine(callOngoingFlow, isBackground, connected) { ongoingCall, isBackground, connected ->
        ongoingCall == null && isBackground && connected
      }.distinctUntilChanged().collect { sessionShouldEnd ->
        if(sessionShouldEnd) {
          endSession()
        }
      }
    }
  }

  override fun startSession() {
    // Returns early once both links are up, so returning to the foreground does not reconnect.
    // While a connection is still being set up, connected is false and every step runs again.
    if (connected.value) return
    realmManager.openLocalInstance()
    // The local instance is opened before the DAOs use it, and local cleanup and pending uploads
    // run before the links are asked to connect.
    userDao.initCurrentUser()
    messageDao.deleteAllIsWritingMessages()
    uploadManager.managePendingUploads()
    xmppManager.connect()
    wsManager.connect()
  }

  override fun endSession() {
    launch {
      val currentOngoingCallFlow = getOngoingCallUseCase()
      // Only the first value of the call flow is checked, so a call in progress keeps both links
      // open.
      if (currentOngoingCallFlow.firstOrNull() == null) {
        xmppManager.disconnect()
        wsManager.disconnect()
      }
    }
  }

  override fun manageSessionValidity() {
    launch {
      zxAuth.manageSessionValidity()
    }
  }

  /**
   * Both the auth layer must report a login and the initial setup must be done; during a first
   * login this is false.
   */
  override fun appIsLoggedIn(): Boolean = zxAuth.appIsLoggedIn() && preferencesDao.initialSetupDone

  override fun getAllAccountForDev(): List<JalretiaAccount> = zxAuth.getAllAccountForDev()

  override fun devChangeJalretiaAccount(context: Context, account: JalretiaAccount) {
    // The current session is closed and its data dropped before signing in with the other account;
    // the new session then starts as after a first login.
    launch {
      xmppManager.disconnect()
      wsManager.disconnect()
      // Suspends until connected turns false, which happens as soon as either link leaves
      // CONNECTED. App data is wiped only after that point.
      connected.first { !it }
      clearAppData()
      zxAuth.devLogin(account)
      // connected is false here, so startSession's early return does not skip the reconnect.
      startSession()
    }
  }

  override fun logout(context: Context) {
    async {
      notificationService.removeFirebaseToken()
      // endSession runs after the auth logout, and it still leaves the links up if a call is
      // ongoing.
      zxAuth.performLogout(context)
      endSession()
    }
  }

  override fun clearAppData() {
    preferencesDao.clearSharedPreferences()
    // The local instance is opened before dropAll, so the drop has an instance to work on even
    // outside a running session.
    realmManager.openLocalInstance()
    realmManager.dropAll()
    notificationService.clearNotificationData()
  }

  override val defaultLifecycleObserver: DefaultLifecycleObserver
    get() = object : DefaultLifecycleObserver {
      override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        isBackground.update { false }
        Timber.d("FOREGROUND!")

        val currentActivity = ChatsApplication.getCurrentActivity()
        // A null current activity counts as not the login screen, so session validity is still
        // checked.
        if (currentActivity?.isLoginActivity() != true) {
          manageSessionValidity()
        }
        // Only a logged-in app with setup done reconnects on foreground. A first login in progress
        // is left to its own flow.
        if (appIsLoggedIn()) {
          startSession()
        }
      }

      override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isBackground.update { true }
        Timber.d("BACKGROUND!")
        if (appIsLoggedIn()) {
          endSession()
        }
      }
    }

  /**
   * This method is called when xmpp or ws goes disconnected or in error. In this method we force
   * the login process to stop if the user is "In his first login process".
   *
   * A user is considered in his first login process iff:
   *  - The account exists on the application
   *  - The initial setup has not been completed
   */
  private fun manageLoginInProgress() {
    if (zxAuth.appIsLoggedIn() && !preferencesDao.initialSetupDone) {
      Timber.d("LOGIN ERROR TRIGGER")
      endSession()
      zxAuth.appLoginError(
        ChatsApplication.context.getString(R.string.carbonio_chats_not_available)
      )
    }
  }

  private suspend fun initSessionData() {
    // Guards against running when the links are down.
    if (!connected.value) return

    // The account's info (what the user may create) is stored before the main screen reads it
    zimbraRemoteDataSource.getInfo()

    // On the first connection after setup, the main screen is opened once and the flag is set.
    // This stops manageLoginInProgress from treating later link drops as a failed first login.
    if (!preferencesDao.initialSetupDone) {
      MainActivity.start(ChatsApplication.context)
      preferencesDao.initialSetupDone = true
    }

    chatsRepository.fetchRooms()
    chatsRepository.fetchIncompleteUsers()
    fetchMeetingsUseCase(coroutineContext)

    // Room ids are read from local storage after fetchRooms, so the smart-marker request covers
    // the rooms just fetched.
    val roomIds = roomDao.findAll().map { it.id }
    // Messages still held as temporary are resent over XMPP now that the link is up.
    messageDao.getTemporaryRoomMessages().forEach { xmppManager.sendMessage(it) }
    // Every stored unsent displayed marker is sent first, then all are cleared in one call.
    roomDao.getAllWithUnsentMarkers().forEach {
      xmppManager.sendDisplayedMarker(it.unsentMarkerMessageId!!, it.id)
    }
    roomDao.clearAllUnsentMarkers()

    xmppManager.loadRoomsLatestMessages()
    xmppManager.loadSmartMarkers(roomIds)
    rosterService.fetchPresences()

    // The Firebase token is set only after the session data has loaded.
    firebaseUtils.setNewFirebaseToken()

    notificationService.clearNotificationData()
  }
}

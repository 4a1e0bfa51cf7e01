/*
 * Builds the session service through the app module's factory from the test kit's parts, then
 * drives the other-account view model over it. Two accounts are signed in one after the other, and
 * the view model must list both and mark the later one current. Selecting the earlier account must
 * switch the stored user and reconnect XMPP. A push token is then registered, and logout must
 * clear it, end the XMPP connection and start the sign-in activity. The assertions read the kit's
 * shared preferences, and the developer-installation setup must run before the first sign-in.
 */
package com.jalretia.chats.screens.developer.devotheraccount

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.data.NotificationRepositoryImpl_Factory
import com.jalretia.chats.data.RoomsTestKit
import com.jalretia.chats.data.remote.notification.NotificationRemoteDataSource
import com.jalretia.chats.data.services.notifications.NotificationManager
import com.jalretia.chats.data.services.notifications.NotificationParser_Factory
import com.jalretia.chats.data.services.xmpp.RosterService_Factory
import com.jalretia.chats.data.services.xmpp.XMPPConnectionProvider_Factory
import com.jalretia.chats.data.services.xmpp.XMPPManager
import com.jalretia.chats.di.app.AppModule
import com.jalretia.chats.di.app.AppModule_FirebaseMessagingFactory
import com.jalretia.chats.di.app.AppModule_NotificationServiceFactory
import com.jalretia.chats.di.app.AppModule_SessionServiceFactory
import com.jalretia.chats.di.app.call.CallModule
import com.jalretia.chats.di.app.network.NetworkModule
import com.jalretia.chats.di.app.network.NetworkModule_NotificationApiFactory
import com.jalretia.chats.domain.usecases.call.GetOngoingCallUseCase
import com.jalretia.chats.domain.usecases.meeting.FetchMeetingsUseCase
import com.jalretia.chats.utils.FileUtils_Factory
import com.jalretia.chats.utils.FirebaseUtils_Factory
import com.jalretia.chats.utils.RealPathUtils
import com.jalretia.chats.utils.UploadManager_Factory
import com.jalretia.zextrasauth.AuthTestKit
import com.jalretia.zextrasauth.ZxAuthConfig
import com.jalretia.zextrasauth.screens.ZxAuthActivity
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The developer's account screen over the session service as the app module builds it, against
 * the backend stand-in, with Carol and then Alice signed in on the device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtherAccountViewModelTest {
  private val app: Application = ApplicationProvider.getApplicationContext()
  private val kit = RoomsTestKit(app)
  private val prefs = kit.preferences
  /**
   * The notification service and the test body share this repository, so the token the test
   * registers later is the same one that logout must clear.
   */
  private val notificationRepository = NotificationRepositoryImpl_Factory.newInstance(
    prefs, NotificationRemoteDataSource(NetworkModule_NotificationApiFactory.notificationApi(NetworkModule(), kit.retrofit))
  )
  /**
   * The lambdas serve as javax.inject Providers. A lambda that constructs an object, such as the
   * NotificationManager one, builds a new one each time it is asked.
   */
  private val notificationService = AppModule_NotificationServiceFactory.notificationService(
    AppModule(), { notificationRepository }, { NotificationManager() }, { prefs },
    { NotificationParser_Factory.newInstance(kit.roomDao, kit.userDao, prefs, kit.realmManager) }
  )
  /**
   * The call stack is built only when this Provider is asked. One EGL context and one peer
   * connection factory are shared by the audio, webcam, video-in and media services. One call
   * remote data source feeds both the RTC service and the repository.
   */
  private val getOngoingCall = Provider {
    val call = CallModule()
    val egl = call.provideEglContext()
    val factory = call.peerConnectionFactory(app, egl)
    val (audio, webcam, videoIn) = listOf(call.peerAudioService(factory), call.peerWebcamService(factory), call.peerVideoInService(factory))
    val remote = call.callRemoteDataSource(call.callApi(kit.retrofit))
    val repository = call.callRepository(
      call.rtcService(audio, webcam, videoIn, remote, kit.wsManager),
      call.rtcMediaService(app, egl, factory, audio, webcam), remote, kit.wsManager
    )
    GetOngoingCallUseCase(kit.roomDao, kit.chatsRepository, repository, kit.meetingsRepository, prefs)
  }
  /**
   * The arguments follow the factory's parameter order. getOngoingCall is passed as the Provider
   * itself, so the call objects are built only if the session service asks for them.
   */
  private val sessionService = AppModule_SessionServiceFactory.sessionService(
    AppModule(), { kit.chatsRepository }, { kit.zimbraRemoteDataSource }, { kit.userDao }, { kit.roomDao },
    { kit.messageDao }, { kit.attachmentDao }, { kit.realmManager }, { prefs }, { kit.xmppManager }, { kit.wsManager },
    { RosterService_Factory.newInstance(XMPPConnectionProvider_Factory.newInstance(prefs), kit.userDao, kit.realmManager) },
    { FirebaseUtils_Factory.newInstance(notificationService, AppModule_FirebaseMessagingFactory.firebaseMessaging(AppModule()), prefs, kit.authPreferences) },
    { kit.zxAuth },
    { UploadManager_Factory.newInstance(prefs, kit.messageDao, kit.attachmentDao, kit.userDao, FileUtils_Factory.newInstance(RealPathUtils(), prefs)) },
    { notificationService }, { FetchMeetingsUseCase(kit.meetingsRepository) }, getOngoingCall
  )

  /**
   * Blocks the test thread until the auth repository's login call returns.
   */
  private fun signIn(email: String, password: String) =
    runBlocking { AuthTestKit.authRepository(app).login(email, password, RoomsTestKit.SERVER, false) }

  /**
   * The result is false when no connection state has been replayed yet, and otherwise true only if
   * the newest state is CONNECTED.
   */
  private fun xmppConnected() = kit.xmppManager.connectionState.replayCache.lastOrNull() == XMPPManager.ConnectionState.CONNECTED

  @Test
  fun `switching to the other stored account signs it in, and logging out unregisters the push token and returns to sign-in`() {
    // Only a developer installation keeps the accounts signed in before.
    ZxAuthConfig.init(app, isDeveloperInstallation = true, performOnLoginSuccess = {}, clearAppDataCode = {})
    // The first login stores one account, and kit.signIn then signs in the kit's own account,
    // which becomes the current one.
    signIn("carol@example.com", "carol-secret")
    kit.signIn()
    // The view model is built after both sign-ins because its ui model is read right away and must
    // already list both accounts.
    val accounts = OtherAccountViewModel_Factory.newInstance(sessionService, prefs)
    val ui = accounts.uiModel.value!!
    assertEquals(setOf("alice@example.com", "carol@example.com"), ui.accountItems.map { it.email }.toSet())
    // Exactly one item may carry currentAccountId, and it must be the account signed in last.
    assertEquals("alice@example.com", ui.accountItems.single { it.id == ui.currentAccountId }.email)

    accounts.selectNewAccount(ui.accountItems.single { it.email == "carol@example.com" })
    // The switch runs asynchronously, so the wait ends only once the stored user id is the
    // switched-to user and XMPP reports CONNECTED again.
    RoomsTestKit.waitUntil { prefs.userUUID == RoomsTestKit.CAROL && xmppConnected() }
    assertEquals("carol@example.com", prefs.email)

    // A device id and a registered token are needed so that logout has a push token to unregister.
    // The next assertion confirms the token id was stored first.
    ChatsApplication.deviceID = "device-1"
    runBlocking { notificationRepository.setFirebaseToken("push-token") }
    assertFalse(prefs.firebaseTokenId.isNullOrEmpty())
    accounts.logout()
    // Logout finishes asynchronously. The wait ends when an activity start is pending and XMPP is
    // no longer connected.
    RoomsTestKit.waitUntil { shadowOf(app).peekNextStartedActivity() != null && !xmppConnected() }
    assertEquals(ZxAuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    // The server dropped the token (its id is cleared only then) and the sign-in data is gone.
    assertEquals("", prefs.firebaseTokenId)
    assertFalse(kit.zxAuth.appIsLoggedIn())
  }
}

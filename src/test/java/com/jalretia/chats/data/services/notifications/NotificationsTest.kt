/*
 * Wires NotificationService the way the app component does, passing each dependency as a provider
 * lambda, and puts FirebaseUtils into a ChatsMessagingService by member injection. A new token
 * handed to the service is registered with the server asynchronously. Its result shows up in the
 * preferences as the token, its server-side id and a sent flag. The test then removes the token
 * and checks through a separate remote data source that the server no longer has it.
 */
package com.jalretia.chats.data.services.notifications

import android.Manifest
import android.app.Application
import com.google.firebase.messaging.FirebaseMessaging
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.core.Result
import com.jalretia.chats.data.NotificationRepositoryImpl_Factory
import com.jalretia.chats.data.RoomsTestKit
import com.jalretia.chats.data.remote.notification.NotificationRemoteDataSource_Factory
import com.jalretia.chats.di.app.AppModule
import com.jalretia.chats.di.app.AppModule_FirebaseMessagingFactory
import com.jalretia.chats.di.app.AppModule_NotificationServiceFactory
import com.jalretia.chats.di.app.network.NetworkModule_NotificationApiFactory
import com.jalretia.chats.utils.FirebaseUtils_Factory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Push tokens through ChatsMessagingService, as the app's component wires it,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsTest {
  private val app = RuntimeEnvironment.getApplication()
  private lateinit var kit: RoomsTestKit
  private lateinit var notificationService: NotificationService
  private lateinit var service: ChatsMessagingService
  private val remoteDataSource by lazy {
    NotificationRemoteDataSource_Factory.newInstance(NetworkModule_NotificationApiFactory.notificationApi(kit.networkModule, kit.retrofit))
  }

  @Before
  fun wire() {
    kit = RoomsTestKit(app).signIn()
    // A fixed device id is set before the token goes to the server.
    ChatsApplication.deviceID = "robolectric"
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    notificationService = AppModule_NotificationServiceFactory.notificationService(
      AppModule(),
      { NotificationRepositoryImpl_Factory.newInstance(kit.preferences, remoteDataSource) },
      { NotificationManager() },
      { kit.preferences },
      { NotificationParser_Factory.newInstance(kit.roomDao, kit.userDao, kit.preferences, kit.realmManager) }
    )
    // Called before the service receives a token.
    notificationService.initialize()
    val firebaseUtils = FirebaseUtils_Factory.newInstance(
      notificationService, AppModule_FirebaseMessagingFactory.firebaseMessaging(AppModule()), kit.preferences, kit.authPreferences
    )
    // Injected by hand through the generated MembersInjector, since the service is created
    // directly, not by the system.
    service = ChatsMessagingService().also { ChatsMessagingService_MembersInjector.injectFirebaseUtils(it, firebaseUtils) }
  }

  @Test
  fun aNewTokenReachesTheServerAndLogoutRemovesIt() {
    FirebaseMessaging.getInstance().issueToken("token-1")
    service.onNewToken("token-1")
    // Registration runs in the background, so the test waits for the sent flag rather than
    // checking right after onNewToken.
    RoomsTestKit.waitUntil { kit.preferences.firebaseTokenSentToServer }
    assertEquals("token-1", kit.preferences.firebaseToken)
    // The id the server gave the token, which the delete below needs.
    val tokenId = kit.preferences.firebaseTokenId!!

    runBlocking { notificationService.removeFirebaseToken() }
    // Removing the token clears the stored id to an empty string.
    assertEquals("", kit.preferences.firebaseTokenId)
    // The server no longer knows the token.
    assertTrue(runBlocking { remoteDataSource.deleteFirebaseToken(tokenId) } is Result.Failure)
  }
}

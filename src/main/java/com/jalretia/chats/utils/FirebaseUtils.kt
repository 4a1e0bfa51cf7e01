/*
 * Sends Firebase Analytics events for expired and successful logins, tagged with the stored user
 * id and the auth system type. It also manages the Firebase Messaging token. A new token is
 * fetched and handed to the notification service only for one system type. Deleting the token also
 * clears the stored token state. Token calls run on the class's own coroutine scope, so they
 * return before the work finishes. Incoming push data is passed straight to the notification
 * service.
 */
package com.jalretia.chats.utils

import android.os.Bundle

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.services.notifications.NotificationService
import com.jalretia.zextrasauth.data.models.SystemType

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class FirebaseUtils @Inject constructor(
  private val notificationService: NotificationService,
  private val firebaseMessaging: FirebaseMessaging,
  private val preferencesDao: PreferencesDao,
  private val authPreferencesDao: com.jalretia.zextrasauth.data.local.PreferencesDao
) {

    /**
     * SupervisorJob keeps one failed token job from cancelling the others. Main.immediate starts
     * work at once when already on the main thread. A failed token job (offline, say) is logged
     * instead of reaching the main thread's uncaught handler.
     */
    private val coroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main.immediate +
            CoroutineExceptionHandler { _, e -> Timber.w(e, "Firebase token job failed") }
    )


    /**
     * `lazy` resolves the Analytics instance on the first logging call.
     */
    private val firebaseAnalytics by lazy { Firebase.analytics }

    fun logOnCrashlytics(loggedWithQR: Boolean, errorText: String) {
        // A missing system type is reported as "Not set".
        val system = authPreferencesDao.systemType?.value ?: "Not set"

        val bundle = Bundle().apply {
            putString("auth_android_email", preferencesDao.email)
            putString("auth_android_server", preferencesDao.server)
            putString("auth_android_system_type", system)
            // Booleans are sent as "TRUE" or "FALSE".
            putString("auth_android_logged_with_qr_code", loggedWithQR.toString().uppercase())
            putString("auth_android_error_response", errorText)

        }

        with(firebaseAnalytics) {
            // The user id is set before the event is logged.
            setUserId(preferencesDao.userUUID)
            logEvent("authentication_android_expired", bundle)
        }
    }

    fun logOnLoginSuccess() {
        val system = authPreferencesDao.systemType?.value ?: "Not set"

        val bundle = Bundle().apply {
            putString("auth_android_user_id", preferencesDao.userUUID)
            putString("auth_android_server", preferencesDao.server)
            putString("auth_android_system_type", system)
            // Here the QR flag comes from auth preferences, while the expiry event takes it as a
            // parameter.
            putString("auth_android_logged_with_qr_code", authPreferencesDao.loginWithQRCode.toString().uppercase())
        }

        with(firebaseAnalytics) {
            setUserId(preferencesDao.userUUID)
            logEvent("authentication_android_success", bundle)
        }
    }

    private suspend fun fetchFirebaseToken() {
        // For any other system type, or none, the method returns without requesting a token.
        if (authPreferencesDao.systemType != SystemType.CARBONIO) return
        // `await` suspends until the task completes. A failure throws, so `setFirebaseToken` is
        // skipped and the error goes to the scope's handler.
        val token = firebaseMessaging.token.await()
        notificationService.setFirebaseToken(token)
    }

    fun setNewFirebaseToken() {
        coroutineScope.launch {
            fetchFirebaseToken()
        }
    }

    fun deleteFirebaseToken() {
        coroutineScope.launch {
            // Preferences are reset only after deletion succeeds. If `deleteToken` fails, the
            // stored token and the sent-to-server flag stay unchanged.
            firebaseMessaging.deleteToken().await()
            preferencesDao.firebaseToken = null
            preferencesDao.firebaseTokenSentToServer = false
        }
    }

    fun onMessageReceived(data: Map<String, String>) {
        notificationService.onMessageReceived(data)
    }
}

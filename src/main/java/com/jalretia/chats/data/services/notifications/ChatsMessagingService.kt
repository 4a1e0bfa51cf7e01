/*
 * Receives Firebase Cloud Messaging callbacks and hands them to the injected FirebaseUtils. A
 * token refresh calls setNewFirebaseToken without passing the new token along. Each incoming
 * message's data map is forwarded for handling. Hilt injects firebaseUtils before these callbacks
 * run.
 */
package com.jalretia.chats.data.services.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalretia.chats.utils.FirebaseUtils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class ChatsMessagingService : Hilt_ChatsMessagingService() {
    @Inject
    lateinit var firebaseUtils: FirebaseUtils

    override fun onNewToken(token: String) {
        Timber.e("Refreshed token")
        firebaseUtils.setNewFirebaseToken()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.i("Message data payload: ${remoteMessage.data}")
        firebaseUtils.onMessageReceived(remoteMessage.data)
    }
}

/*
 * Declares storing and deleting the Firebase token used for notifications.
 */
package com.jalretia.chats.domain.repositories

interface NotificationRepository {
    suspend fun deleteFirebaseToken()
    suspend fun setFirebaseToken(firebaseToken: String)
}

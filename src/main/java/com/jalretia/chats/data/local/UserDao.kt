/*
 * Looks up and updates User records in the Realm opened on the calling thread, so callers must
 * open a local instance first or getLocalInstance throws. Presence and last-activity updates take
 * the user id as the sender address up to the "@" and skip ids with no stored user.
 */
package com.jalretia.chats.data.local

import com.jalretia.chats.data.models.database.User
import io.realm.ImportFlag
import io.realm.RealmResults
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smackx.iqlast.packet.LastActivity

class UserDao @Inject constructor(
  private val realmManager: RealmManager,
  private val preferencesDao: PreferencesDao
) {

  private fun getRealm() = realmManager.getLocalInstance()

  fun initCurrentUser() {
    // The user is created only when no record with the stored UUID exists, so repeat calls leave
    // an existing record untouched.
    if (get(preferencesDao.userUUID) == null) {
      val currentUser = User()
      currentUser.id = preferencesDao.userUUID
      createOrUpdate(currentUser)
    }
  }

  operator fun get(id: String): User? {
    return getRealm()
      .where(User::class.java)
      .equalTo("id", id)
      .findFirst()
  }

  /**
   * Results load asynchronously and cover users whose email is still null.
   */
  fun getIncomplete(): RealmResults<User> {
    return getRealm()
      .where(User::class.java)
      .isNull("email")
      .findAllAsync()
  }

  fun createOrUpdate(users: List<User>) {
    getRealm().executeTransaction {
      // The whole list is written in one transaction, and only fields whose values differ are set.
      getRealm().copyToRealmOrUpdate(
        users,
        ImportFlag.CHECK_SAME_VALUES_BEFORE_SET
      )
    }
  }

  fun createOrUpdate(user: User) {
    createOrUpdate(listOf(user))
  }

  fun updatePresence(presence: Presence) {
    updatePresences(arrayListOf(presence))
  }

  fun updatePresences(presences: ArrayList<Presence>) {
    getRealm().executeTransaction {
      presences.forEach {
        // For example, "abc@host/res" gives the id "abc".
        val user = get(it.from.toString().substringBefore("@")) ?: return@forEach
        if (user.presenceType == it.type) return@forEach
        // Leaving the available state stamps the current time before the type changes.
        if (user.presenceType == Presence.Type.available) {
          user.lastActivity = Date()
        }
        user.presenceType = it.type
      }
    }
  }

  fun updateLastActivity(lastActivity: LastActivity) {
    updateLastActivities(arrayListOf(lastActivity))
  }

  fun updateLastActivities(lastActivities: ArrayList<LastActivity>) {
    getRealm().executeTransaction {
      lastActivities.forEach {
        val user = get(it.from.toString().substringBefore("@")) ?: return@forEach
        val lastActivity = Date()
        // idleTime is in seconds and is converted to milliseconds; for example, 60 idle at now
        // gives one minute ago.
        lastActivity.time = lastActivity.time - it.idleTime * 1000L
        // A newer time replaces the stored one and an older one is ignored.
        if (user.lastActivity == null || lastActivity.after(user.lastActivity)) {
          user.lastActivity = lastActivity
        }
      }
    }
  }

  fun updatePictureDate(userId: String, updateData: Date?) {
    getRealm().executeTransaction {
      // An unknown id leaves the data unchanged.
      val user = get(userId) ?: return@executeTransaction
      user.pictureUpdatedAt = updateData
    }
  }
}

/*
 * Builds the chats data layer straight from the app's module and factory methods, so view-model
 * tests can run on a plain Application with no Hilt component. Order matters here. The init block
 * sets the application context and initialises Realm before the property initialisers below open
 * the local Realm instance. Every DAO then shares that one realmManager. The room and message
 * helpers write through Realm or messageDao and read the stored copy back, so tests hold managed
 * objects that later transactions can change.
 */
package com.jalretia.chats

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.data.local.AttachmentDao_Factory
import com.jalretia.chats.data.local.MessageDao_Factory
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.RoomDao_Factory
import com.jalretia.chats.data.local.UserDao_Factory
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.RoomMember
import com.jalretia.chats.data.models.database.RoomMessage
import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.di.app.DatabaseModule
import com.jalretia.chats.di.app.preferences.PreferencesModule
import com.jalretia.chats.utils.FileUtils_Factory
import com.jalretia.chats.utils.RealPathUtils
import com.jalretia.chats.utils.UploadManager_Factory
import io.realm.Realm
import java.util.Date

/**
 * The app's data classes built as their Dagger modules and factories build them, over the Realm
 * stand-in, for view-model tests that need no Hilt component (run with a plain Application).
 */
class RoomTestKit(userId: String = "me") {
  val context: Application = ApplicationProvider.getApplicationContext()

  /**
   * Kotlin runs init blocks and property initialisers in text order, so this block must stay above
   * realmManager, whose setup opens Realm and needs Realm.init to have run.
   */
  init {
    ChatsApplication.context = context
    Realm.init(context)
  }

  private val preferences = PreferencesModule()
  /**
   * userUUID takes the constructor's userId, "me" by default, which is the id the bubble tests
   * give to the user whose messages count as their own.
   */
  val preferencesDao: PreferencesDao = preferences.preferencesManager(
    preferences.sharedPreferences(context), preferences.themePreferences(context),
    com.jalretia.zextrasauth.data.local.PreferencesDao(context)
  ).also { it.userUUID = userId }
  /**
   * Opening the local instance and emptying it when the kit is built gives each new kit, and so
   * each test, an empty store.
   */
  val realmManager = DatabaseModule().let { it.realmManager(it.realmConfiguration()) }
    .also { it.openLocalInstance(); it.dropAll() }
  val roomDao = RoomDao_Factory.newInstance(realmManager)
  val userDao = UserDao_Factory.newInstance(realmManager, preferencesDao)
  val attachmentDao = AttachmentDao_Factory.newInstance(realmManager)
  val messageDao = MessageDao_Factory.newInstance(realmManager, roomDao, userDao)
  val fileUtils = FileUtils_Factory.newInstance(RealPathUtils(), preferencesDao)
  val uploadManager = UploadManager_Factory.newInstance(preferencesDao, messageDao, attachmentDao, userDao, fileUtils)

  fun user(id: String, name: String = id) = User().apply { this.id = id; this.name = name }

  /** A stored room of the given type whose members are these users. */
  fun room(id: String, type: Room.Type, vararg members: User): Room {
    val room = Room().apply {
      this.id = id
      roomType = type
      members.forEach { user -> this.members.add(RoomMember().apply { this.user = user }) }
    }
    val realm = realmManager.getLocalInstance()
    // copyToRealmOrUpdate replaces any room stored under the same id, so calling room twice with
    // one id leaves a single room.
    realm.executeTransaction { realm.copyToRealmOrUpdate(room) }
    // Reading back through roomDao returns the managed copy rather than the unmanaged Room built
    // above; the !! fails the test if the write did not land.
    return roomDao[id]!!
  }

  /**
   * Like room, this returns the stored message read back through messageDao, so any later change
   * to it must run inside a Realm transaction.
   */
  fun message(id: String, roomId: String, from: User, content: String, date: Date = Date()) =
    RoomMessage().apply {
      this.id = id
      messageId = id
      this.roomId = roomId
      this.from = from
      this.content = content
      this.date = date
    }.also { messageDao.createOrUpdate(it) }.let { messageDao[id]!! }
}

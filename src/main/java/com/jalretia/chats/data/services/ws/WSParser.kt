/*
 * Turns incoming websocket JSON events into updates of locally stored room data. manageMessage
 * reads the event's type, matches it against the MessageType wire strings and hands the whole
 * JSONObject to one handler. Most handlers run on the caller's thread and wrap a single RoomDao
 * call between realmManager.openLocalInstance and closeLocalInstance. The two handlers that call
 * the repository over the network launch on the parser's own single-thread scope instead.
 * Preferences are both written (the websocket queue id) and read (the current user's UUID) here.
 */
package com.jalretia.chats.data.services.ws

import com.jalretia.chats.core.Result
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.RealmManager
import com.jalretia.chats.data.local.RoomDao
import com.jalretia.chats.data.local.UserDao
import com.jalretia.chats.data.local.meetings.MeetingsLocalDataSource
import com.jalretia.chats.data.models.database.RoomMember
import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.data.services.xmpp.XMPPManager
import com.jalretia.chats.domain.repositories.ChatsRepository
import com.jalretia.chats.extensions.convertToDate

import java.util.concurrent.Executors
import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Implements CoroutineScope itself, so the launch calls in the handlers use the dispatcher and
 * per-launch Job defined below.
 */
class WSParser @Inject constructor(
  private val roomDao: RoomDao,
  private val userDao: UserDao,
  private val preferencesDao: PreferencesDao,
  private val chatsRepository: ChatsRepository,
  private val realmManager: RealmManager,
  private val meetingsLocalDataSource: MeetingsLocalDataSource,
  private val xmppManager: XMPPManager,
): CoroutineScope {

  /**
   * One background thread for every launch, so a Realm instance a handler opens there is still the
   * thread's instance when the handler resumes after a network call.
   */
  private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

  /**
   * A fresh Job is built on every access, so each launch gets its own parent and runs on the
   * parser's thread. A failure in one handler's coroutine does not cancel the others.
   */
  override val coroutineContext: CoroutineContext
    get() = Job() + dispatcher

  /**
   * Returns quietly when the event has no type, and a type that matches no MessageType value falls
   * through the when with no branch, so unknown events are ignored. The raw value is compared with
   * each String by equality, so a non-string type never matches. For example,
   * {"type":"ROOM_MUTED","roomId":"r1"} reaches manageRoomNotificationMuteUnmuted with isMuted
   * true, which stores muted = true for r1.
   */
  fun manageMessage(response: JSONObject) {
    if(!response.has(Fields.TYPE)) return
    val type = response[Fields.TYPE]

    when (type) {
      MessageType.CONNECTION_ESTABLISHED.value -> manageConnectionEstablished(response)
      MessageType.ROOM_CREATED.value -> manageCreateRoom(response)
      MessageType.ROOM_UPDATED.value -> manageUpdateRoom(response)
      MessageType.ROOM_DELETED.value -> manageDeletedRoom(response)
      MessageType.ROOM_OWNER_PROMOTED.value -> manageOwnerChanged(response, true)
      MessageType.ROOM_OWNER_DEMOTED.value -> manageOwnerChanged(response, false)
      MessageType.ROOM_MEMBER_ADDED.value -> manageAddedMember(response)
      MessageType.ROOM_MEMBER_REMOVED.value -> manageRemovedMember(response)
      MessageType.ROOM_HASH_RESET_EVENT.value -> manageHashReset(response)
      MessageType.ROOM_PICTURE_CHANGED.value -> manageRoomPictureChanged(response)
      MessageType.ROOM_PICTURE_DELETED.value -> manageRoomPictureDeleted(response)
      MessageType.ROOM_MUTED.value -> manageRoomNotificationMuteUnmuted(response, true)
      MessageType.ROOM_UNMUTED.value -> manageRoomNotificationMuteUnmuted(response, false)
      MessageType.ROOM_HISTORY_CLEARED.value -> manageClearedRoomHistory(response)
    }
  }

  /**
   * Saves the queue id the server assigns on connect into preferences. When the key is absent, the
   * previously stored id is left unchanged.
   */
  private fun manageConnectionEstablished(response: JSONObject) {
    run {
      if (response.has(Fields.QUEUE_ID)) {
        val queueId = response.getString(Fields.QUEUE_ID)
        preferencesDao.wsQueueId = queueId
      }
    }
  }

  /**
   * Runs on the parser's thread because the repository fetch goes to the network. Latest messages
   * are reloaded afterwards so the new room can show its last message.
   */
  private fun manageCreateRoom(response: JSONObject) = launch {
    // A creation event without a roomId ends the coroutine without fetching anything.
    if (!response.has(Fields.ROOM_ID)) return@launch
    val roomId = response.getString(Fields.ROOM_ID)
    chatsRepository.fetchRoom(roomId)
    xmppManager.loadRoomsLatestMessages()
  }

  private fun manageUpdateRoom(response: JSONObject) {
    run {
      if (!response.has(Fields.ROOM_ID)) return@run
      val roomId = response.getString(Fields.ROOM_ID)
      // An absent name or description is passed to updateFields as null; the update is not
      // skipped.
      val name = if (response.has(Fields.NAME)) response.getString(Fields.NAME) else null
      val description = if (response.has(Fields.DESC)) response.getString(Fields.DESC) else null
      realmManager.openLocalInstance()
      roomDao.updateFields(roomId, name, description)
      realmManager.closeLocalInstance()
    }
  }

  /**
   * The promoted and demoted events share this handler, with isOwner true or false. Both ids must
   * be present or nothing is written.
   */
  private fun manageOwnerChanged(response: JSONObject, isOwner: Boolean) {
    run {
      if (!response.has(Fields.ROOM_ID)) return@run
      if (!response.has(Fields.USER_ID)) return@run
      val roomId = response.getString(Fields.ROOM_ID)
      val userId = response.getString(Fields.USER_ID)
      realmManager.openLocalInstance()
      roomDao.updateMemberOwner(roomId, userId, isOwner)
      realmManager.closeLocalInstance()
    }
  }

  /**
   * Launched on the parser's thread because an unknown user may have to be fetched from the
   * repository between opening and closing the local instance.
   */
  private fun manageAddedMember(response: JSONObject) = launch {
    if (!response.has(Fields.ROOM_ID)) return@launch
    if (!response.has(Fields.USER_ID)) return@launch
    realmManager.openLocalInstance()
    val roomId = response.getString(Fields.ROOM_ID)
    val userId = response.getString(Fields.USER_ID)
    // The owner flag defaults to false when the event omits it.
    val owner = if (response.has(Fields.IS_OWNER)) response.getBoolean(Fields.IS_OWNER) else false
    // If the room is not stored locally yet, the event is handed to manageCreateRoom, which starts
    // its own coroutine to fetch the room. This handler then closes its instance and adds no
    // member itself.
    if (roomDao.get(roomId) == null) {
      manageCreateRoom(response)
      realmManager.closeLocalInstance()
      return@launch
    }
    // The user is resolved in three steps: the local UserDao, then the repository fetch, then a
    // bare User holding only the id. For example, if "u7" is not stored and the fetch returns a
    // non-Success result, the member is built from User(id = "u7").
    val user = userDao.get(userId) ?: when(val result = chatsRepository.fetchUser(userId)){
      is Result.Success -> result.data
      else -> null
    } ?: User().apply { this.id = userId }
    val member = RoomMember()
    member.init(user, owner = owner)
    roomDao.addMember(roomId, member)
    realmManager.closeLocalInstance()
  }

  private fun manageRemovedMember(response: JSONObject) {
    run {
      if (!response.has(Fields.ROOM_ID)) return@run
      if (!response.has(Fields.USER_ID)) return@run
      val roomId = response.getString(Fields.ROOM_ID)
      val userId = response.getString(Fields.USER_ID)
      realmManager.openLocalInstance()
      // When the removed user is the current user from preferences, the room's meetings and then
      // the room itself are deleted locally. For any other user, only that member entry is
      // removed.
      if (userId == preferencesDao.userUUID) {
        meetingsLocalDataSource.deleteMeetingFromRoom(roomId)
        roomDao.deleteRoom(roomId)
      } else {
        roomDao.removeMember(roomId, userId)
      }
      realmManager.closeLocalInstance()
    }
  }

  private fun manageDeletedRoom(response: JSONObject) {
    run {
      if (!response.has(Fields.ROOM_ID)) return@run
      val roomId = response.getString(Fields.ROOM_ID)
      realmManager.openLocalInstance()
      roomDao.deleteRoom(roomId)
      realmManager.closeLocalInstance()
    }
  }

  /**
   * Both the room id and the new hash are required; if either is missing, nothing is written.
   */
  private fun manageHashReset(response: JSONObject) {
    run {
      if (!response.has(Fields.ROOM_ID)) return@run
      if (!response.has(Fields.HASH)) return@run
      val roomId = response.getString(Fields.ROOM_ID)
      val hash = response.getString(Fields.HASH)
      realmManager.openLocalInstance()
      roomDao.updateHash(roomId, hash)
      realmManager.closeLocalInstance()
    }
  }

  /**
   * The room id is read with getString without a has check, so an event without roomId makes
   * getString throw a JSONException.
   */
  private fun manageRoomNotificationMuteUnmuted(response: JSONObject, isMuted: Boolean) {
    run {
      val roomId = response.getString(Fields.ROOM_ID)
      realmManager.openLocalInstance()
      roomDao.updateMuted(roomId, isMuted)
      realmManager.closeLocalInstance()
    }
  }

  private fun manageRoomPictureChanged(response: JSONObject) {
    run {
      if (!response.has(Fields.ROOM_ID)) return@run
      val roomId = response.getString(Fields.ROOM_ID)
      // sentDate is read with getString after only roomId was checked, and the result of
      // convertToDate is passed to updatePictureDate as is. The history handler, by contrast,
      // stops on a null conversion.
      val sentDate = response.getString(Fields.SENT_DATE)
      realmManager.openLocalInstance()
      val date = sentDate.convertToDate()
      roomDao.updatePictureDate(roomId, date)
      realmManager.closeLocalInstance()
    }
  }

  private fun manageRoomPictureDeleted(response: JSONObject){
    run {
      val roomId = response.getString(Fields.ROOM_ID)
      realmManager.openLocalInstance()
      // A null picture date is what records that the room's picture was removed.
      roomDao.updatePictureDate(roomId, null)
      realmManager.closeLocalInstance()
    }
  }

  private fun manageClearedRoomHistory(response: JSONObject){
    run {
      if (!response.has(Fields.ROOM_ID)) return@run
      if (!response.has(Fields.CLEARED_AT)) return@run
      val roomId = response.getString(Fields.ROOM_ID)
      val clearedAtString = response.getString(Fields.CLEARED_AT)
      // The date is parsed before the local instance is opened, so an unparseable clearedAt stops
      // the handler with nothing opened and nothing written.
      val clearedAt = clearedAtString.convertToDate() ?: return@run
      realmManager.openLocalInstance()
      roomDao.updateLastClearDate(roomId, clearedAt)
      realmManager.closeLocalInstance()
    }
  }

  /**
   * Maps each handled event to the exact string the server sends in the type field.
   * CONNECTION_ESTABLISHED is the only one whose wire string differs from its constant name. A new
   * constant needs a matching branch in manageMessage before its events are handled.
   */
  enum class MessageType(val value: String) {
    CONNECTION_ESTABLISHED("websocketConnected"),
    ROOM_CREATED("ROOM_CREATED"),
    ROOM_UPDATED("ROOM_UPDATED"),
    ROOM_DELETED("ROOM_DELETED"),
    ROOM_HASH_RESET_EVENT("ROOM_HASH_RESET_EVENT"),
    ROOM_OWNER_PROMOTED("ROOM_OWNER_PROMOTED"),
    ROOM_OWNER_DEMOTED("ROOM_OWNER_DEMOTED"),
    ROOM_PICTURE_CHANGED("ROOM_PICTURE_CHANGED"),
    ROOM_PICTURE_DELETED("ROOM_PICTURE_DELETED"),
    ROOM_MEMBER_ADDED("ROOM_MEMBER_ADDED"),
    ROOM_MEMBER_REMOVED("ROOM_MEMBER_REMOVED"),
    ROOM_MUTED("ROOM_MUTED"),
    ROOM_UNMUTED("ROOM_UNMUTED"),
    ROOM_HISTORY_CLEARED("ROOM_HISTORY_CLEARED"),
  }

  /**
   * JSON keys used to read the event payloads. The handlers check them with has before reading,
   * except in the places noted above.
   */
  object Fields {
    const val MODERATOR_ID = "moderatorId"
    const val MEETING_ID = "meetingId"
    const val USER_ID = "userId"
    const val ROOM_ID = "roomId"
    const val IS_TEMPORARY = "temporary"
    const val IS_EXTERNAL = "external"
    const val ACTIVE = "active"
    const val IS_OWNER = "owner"
    const val IS_TALKING = "isTalking"
    const val TYPE = "type"
    const val NAME = "name"
    const val DESC = "description"
    const val MEDIA_TYPE = "mediaType"
    const val FROM = "from"
    const val QUEUE_ID = "queueId"
    const val SENT_DATE = "sentDate"
    const val HASH = "hash"
    const val CLEARED_AT = "clearedAt"
  }
}

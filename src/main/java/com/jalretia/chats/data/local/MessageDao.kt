/*
 * Stores and reads chat messages in Realm, including three special kinds kept in the same table:
 * typing indicators keyed by their room id, drafts dated at the far future, and fastenings that
 * attach to an original message through originId. Each write is copied into Realm inside a
 * transaction, and then the affected room's latest, typing or draft pointer is recomputed through
 * RoomDao. Typing indicators expire through per-room main-looper handlers held on this instance,
 * and each new update restarts the countdown.
 */
package com.jalretia.chats.data.local

import android.os.Handler
import android.os.Looper
import com.jalretia.chats.common.Enums
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.RoomMessage
import com.jalretia.chats.data.models.database.User
import io.realm.ImportFlag
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import java.util.Date
import java.util.UUID
import javax.inject.Inject

class MessageDao @Inject constructor(
  private val realmManager: RealmManager,
  private val roomDao: RoomDao,
  private val userDao: UserDao
) {
  private fun getRealm(): Realm = realmManager.getLocalInstance()
  /**
   * Keyed by room id; a room's handler is created on its first saved typing update and reused, so
   * its pending expiry can be cancelled.
   */
  private val isWritingMessageHandlers = HashMap<String, Handler>()

  /**
   * Matches either the primary id or messageId, so local ids and server ids both resolve; a typing
   * indicator is found by passing its room id.
   */
  operator fun get(id: String): RoomMessage? {
    return getRealm().where(RoomMessage::class.java)
      .equalTo("id", id).or()
      .equalTo("messageId", id)
      .findFirst()
  }

  fun getRoomMessages(roomId: String): RealmResults<RoomMessage> {
    return getRoomMessagesQuery(roomId).findAll()
  }

  /**
   * The visible timeline leaves out fastenings other than reactions and leaves out drafts. It
   * keeps only messages dated after the room's clearedDate, and a missing room falls back to
   * Date(0), which keeps every message.
   */
  private fun getRoomMessagesQuery(roomId: String): RealmQuery<RoomMessage> {
    val room = getRealm().where(Room::class.java)
      .equalTo("id", roomId)
      .findFirst()

    return getRealm().where(RoomMessage::class.java)
      .equalTo("roomId", roomId).and()
      .beginGroup()
      .isNull("originId").or()
      .equalTo("_type", RoomMessage.Type.REACTION.value)
      .endGroup().and()
      .notEqualTo("_type", RoomMessage.Type.DRAFT.value).and()
      .greaterThan("date", room?.clearedDate ?: Date(0))
      .sort("date", Sort.ASCENDING)
  }

  // Oldest message of the room that no other message replies to
  fun getSecureOldest(roomId: String): RoomMessage? {
    val query = getRealm().where(RoomMessage::class.java)
      .equalTo("roomId", roomId)
      .sort("date", Sort.ASCENDING)

    val messages = query.findAll()
    // replyIds may contain nulls. Because the list is sorted ascending, the first message not
    // replied to is the oldest one, and an empty room gives null.
    val replyIds = messages.map { it.replyId }
    return messages.firstOrNull { !replyIds.contains(it.id) }
  }

  fun getTemporaryRoomMessages(): RealmResults<RoomMessage> {
    val query = getRealm().where(RoomMessage::class.java)
      .beginGroup()
      .equalTo("isTemporary", true).and()
      .equalTo("_type", RoomMessage.Type.TEXT.value)
      .endGroup()
      .sort("date")

    // This query runs asynchronously, so the results stay empty until Realm has finished loading
    // them.
    return query.findAllAsync()
  }

  fun createOrUpdate(messages: List<RoomMessage>) {
    val roomIds = messages.map { it.roomId }.distinct()
    // Reactions carry an originId but are stored as ordinary messages. Every other fastening is
    // grouped under its origin, and originId!! throws if one has no origin.
    val normalMessages = messages.filter { it.isReaction() || !it.isFastening() }
    val fastenings = messages.filter { it.isFastening() && !it.isReaction() }

    val groupedFastenings = mutableMapOf<String, MutableList<RoomMessage>>()
    for (fastening in fastenings) {
      val list = groupedFastenings.getOrPut(fastening.originId!!) { mutableListOf() }
      list.add(fastening)
    }

    getRealm().executeTransaction {
      getRealm().copyToRealmOrUpdate(normalMessages, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET)
      val oldForMessages = mutableListOf<RoomMessage>()
      for ((messageId, newFastenings) in groupedFastenings) {
        // If the original message is not stored yet, a placeholder with that key is created so
        // that its fastenings are still kept.
        val old = get(messageId) ?: getRealm().createObject(RoomMessage::class.java, messageId)
        // Only fastenings not already attached are added. For example, if f1 is stored and a batch
        // holds f1 and f2, only f2 is appended.
        val actualNewFastenings = newFastenings.filter { fastening ->
          old.fastenings.none { it.id == fastening.id }
        }
        // A new DELETE wipes the message body and removes the attachment object itself, so it is
        // not left behind unreferenced.
        if (actualNewFastenings.any { it.type == RoomMessage.Type.DELETE }) {
          old.content = ""
          old.replyId = null
          old.forwardedUser = null
          old.forwardedDate = null
          old.forwardingCount = null
          old.stanzaXMLString = ""
          old.attachment?.deleteFromRealm()
          old.attachment = null
        }
        old.fastenings.addAll(actualNewFastenings)
        oldForMessages.add(old)
      }
      if (oldForMessages.isNotEmpty()) {
        getRealm().copyToRealmOrUpdate(oldForMessages, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET)
      }
      // Each room's latest message is recomputed inside the same transaction.
      for (roomId in roomIds) {
        roomDao.updateLatestMessage(roomId)
      }
    }
  }

  fun createOrUpdate(message: RoomMessage) {
    createOrUpdate(listOf(message))
  }

  fun updateIsWritingMessage(roomId: String, userId: String, status: String) {
    val user = userDao.get(userId) ?: User().also { it.id = userId }
    // copyFromRealm gives an unmanaged copy, so writingUsers can be changed outside a transaction.
    val currentIsWriting = get(roomId)?.let { getRealm().copyFromRealm(it) }
    val isWritingMessage = if (currentIsWriting != null) {
      currentIsWriting
    } else {
      // A status other than WRITING with no stored indicator changes nothing.
      if (status == Enums.WritingStatus.WRITING.value) {
        RoomMessage().apply {
          id = roomId
          this.roomId = roomId
          // The maximum date places the indicator after every real message in date order.
          date = Date(Long.MAX_VALUE)
          this.type = RoomMessage.Type.IS_WRITING
        }
      } else {
        return
      }
    }
    if (status == Enums.WritingStatus.WRITING.value) {
      if (isWritingMessage.writingUsers.none { it.id == userId }) {
        isWritingMessage.writingUsers.add(user)
      }
    } else {
      if (isWritingMessage.writingUsers.any { it.id == userId }) {
        isWritingMessage.writingUsers.removeAll { it.id == userId }
      }
      // Once the last user stops, the record is deleted rather than saved empty.
      if (isWritingMessage.writingUsers.size == 0) {
        delete(roomId)
        return
      }
    }
    getRealm().executeTransaction {
      getRealm().copyToRealmOrUpdate(isWritingMessage, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET)
    }
    updateIsWritingMessage(roomId)
    if (isWritingMessageHandlers[roomId] == null) {
      isWritingMessageHandlers[roomId] = Handler(Looper.getMainLooper())
    }

    // Drop the typing indicator if no new update arrives in time
    val handler = isWritingMessageHandlers[roomId] ?: return
    // Cancelling the earlier timer keeps the indicator alive for 8000 ms after the latest update.
    // For example, updates at 0 s and 5 s lead to deletion at 13 s.
    handler.removeCallbacksAndMessages(null)
    handler.postDelayed({
      delete(roomId)
    }, 8000)
  }

  private fun updateIsWritingMessage(roomId: String) {
    val room = roomDao.get(roomId) ?: return
    val isWritingMessage = get(roomId)
    getRealm().executeTransaction {
      // The room's pointer is cleared whenever the indicator is missing, empty or no longer valid.
      room.isWritingMessage =
        if (isWritingMessage != null && isWritingMessage.writingUsers.isNotEmpty() && isWritingMessage.isValid) isWritingMessage else null
    }
  }

  fun updateDraft(roomId: String, draftMessageId: String?, replyId: String?, content: String) {
    val currentDraftMessage = draftMessageId?.let { get(it)?.let { message -> getRealm().copyFromRealm(message) } }

    val draftMessage = if (currentDraftMessage != null) {
      currentDraftMessage
    } else {
      // A blank new draft is never created. An existing draft is still saved with empty content,
      // and the room pointer is then cleared, because updateDraftMessage requires non-empty
      // content.
      if (content.trim().isEmpty()) return
      RoomMessage().apply {
        id = UUID.randomUUID().toString()
        // Setting messageId to the same value lets get find the draft by either field.
        messageId = id
        this.roomId = roomId
        date = Date(Long.MAX_VALUE)
        this.type = RoomMessage.Type.DRAFT
      }
    }
    draftMessage.content = content
    draftMessage.replyId = replyId
    getRealm().executeTransaction {
      getRealm().copyToRealmOrUpdate(draftMessage, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET)
    }
    updateDraftMessage(roomId, draftMessage.id)
  }

  private fun updateDraftMessage(roomId: String, draftMessageId: String) {
    val room = roomDao.get(roomId) ?: return
    val draftMessage = get(draftMessageId)
    getRealm().executeTransaction {
      room.draftMessage = if (draftMessage != null && draftMessage.content.isNotEmpty() && draftMessage.isValid) draftMessage else null
    }
  }

  fun delete(id: String): Boolean {
    return delete(arrayOf(id))
  }

  private fun delete(ids: Array<String>): Boolean {
    val messagesResult = getRealm().where(RoomMessage::class.java)
      .`in`("id", ids)
      .findAll()
    return deleteMessages(messagesResult)
  }

  private fun deleteMessages(messagesResult: RealmResults<RoomMessage>): Boolean {
    var result = false
    // Room ids are read before the delete, because the deleted objects can no longer be accessed
    // afterwards. refresh runs first so updateLatestMessage sees the removal, and the result is
    // false when nothing matched.
    val roomIds = messagesResult.map { it.roomId }
    getRealm().executeTransaction {
      result = messagesResult.deleteAllFromRealm()
    }
    getRealm().refresh()
    for (roomId in roomIds) {
      roomDao.updateLatestMessage(roomId)
    }
    return result
  }

  /**
   * Removes every typing indicator at once and recomputes the latest message of each affected
   * room.
   */
  fun deleteAllIsWritingMessages(): Boolean {
    val messagesResult = getRealm().where(RoomMessage::class.java)
      .equalTo("_type", RoomMessage.Type.IS_WRITING.value)
      .findAll()
    return deleteMessages(messagesResult)
  }
}

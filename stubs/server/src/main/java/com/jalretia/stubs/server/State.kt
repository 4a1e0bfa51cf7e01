package com.jalretia.stubs.server

// Stand-in server's state, kept in memory and shared by REST, the WebSocket and XMPP: users and
// their sign-in tokens, rooms with members and message archive, meetings, files.

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class User(val id: String, val email: String, val name: String, val password: String, val otpSecret: String?) {
  var picture: Blob? = null
  var pictureUpdatedAt: Date? = null
  var lastActivity: Date? = null
}

class Blob(val bytes: ByteArray, val mimeType: String, val name: String)

class Member(val userId: String, var owner: Boolean)

/** One archived room message: its stanza as members got it (from room/sender), under its stanza id. */
class Archived(val id: String, val date: Date, val senderId: String?, var stanza: Element) {
  /**
   * A notice of the room's creation: MUC Light tells it as an affiliation change, which the client
   * keeps no message for, so the inbox doesn't count it as unread.
   */
  var creationNotice = false
}

class Marker(val messageId: String, val date: Date)

class Room(val id: String, var name: String, var description: String?, val type: String) {
  val createdAt = Date()
  val members = mutableListOf<Member>()
  var hash = newId()
  var picture: Blob? = null
  var pictureUpdatedAt: Date? = null
  var meetingId: String? = null
  val muted = mutableSetOf<String>()
  val clearedAt = mutableMapOf<String, Date>()
  val archive = mutableListOf<Archived>()
  val displayed = mutableMapOf<String, Marker>()

  fun member(userId: String) = members.firstOrNull { it.userId == userId }
  fun isOwner(userId: String) = member(userId)?.owner == true
  fun visibleTo(userId: String) = archive.filter { it.date > (clearedAt[userId] ?: Date(0)) }
}

class Participant(val userId: String, var queueId: String, var audio: Boolean, var video: Boolean) {
  var screen = false
  /** The streams (user id, "video" or "screen") this participant receives. */
  val subscriptions = mutableSetOf<Pair<String, String>>()
}

class Meeting(val id: String, val roomId: String, val name: String, val type: String) {
  val createdAt = Date()
  var active = false
  val participants = mutableListOf<Participant>()
}

class Attachment(val id: String, val roomId: String, val userId: String, val blob: Blob, val area: String?) {
  val createdAt = Date()
}

class PushToken(val id: String, val userId: String, val deviceId: String, val deviceType: String, val token: String)

class State(config: JsonObject) {
  val domain: String = config["domain"].asString
  val settings: JsonObject = config["settings"].asJsonObject
  val users = config["users"].asJsonArray.map { it.asJsonObject }.map {
    User(it["id"].asString, it["email"].asString, it["name"].asString, it["password"].asString,
      it["otpSecret"]?.asString)
  }.associateBy { it.id }
  val rooms = linkedMapOf<String, Room>()
  val meetings = linkedMapOf<String, Meeting>()
  val attachments = mutableMapOf<String, Attachment>()
  val pushTokens = mutableMapOf<String, PushToken>()

  /** ZM_AUTH_TOKEN values and the user each signs in. */
  val zmTokens = mutableMapOf<String, String>()
  /** ZX_AUTH_TOKEN values: the user, and whether the second factor is still due. */
  val zxTokens = mutableMapOf<String, Pair<String, Boolean>>()

  fun userByEmail(email: String) = users.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

  fun roomsOf(userId: String) = rooms.values.filter { it.member(userId) != null }

  fun meetingOf(room: Room) = room.meetingId?.let { meetings[it] }
}

fun newId() = UUID.randomUUID().toString()

fun iso(date: Date?): String? = date?.let {
  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(it)
}

/** RFC 6238 code (30 s steps, 6 digits) of a base32 secret: what an authenticator app shows. */
fun totp(secret: String, step: Long = System.currentTimeMillis() / 30000): String {
  val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
  var bits = 0L
  var count = 0
  val key = mutableListOf<Byte>()
  secret.uppercase().filter { it in alphabet }.forEach {
    bits = (bits shl 5) or alphabet.indexOf(it).toLong()
    count += 5
    if (count >= 8) {
      key.add((bits shr (count - 8)).toByte())
      count -= 8
    }
  }
  val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA1")) }
  val hash = mac.doFinal(ByteArray(8) { (step shr (56 - 8 * it)).toByte() })
  val offset = hash.last().toInt() and 0xf
  val code = ((hash[offset].toInt() and 0x7f) shl 24) or ((hash[offset + 1].toInt() and 0xff) shl 16) or
    ((hash[offset + 2].toInt() and 0xff) shl 8) or (hash[offset + 3].toInt() and 0xff)
  return "%06d".format(code % 1000000)
}

package com.jalretia.stubs.server

// Stand-in server's HTTP side: sign-in (/zx/auth, /service/soap), chats, meetings and calls
// (/services/chats), push tokens (/services/mobile), and the events WebSocket's senders. Every
// answer comes from the shared state; changes are told to the members concerned over the socket
// and, for what a room shows, as MUC Light messages.

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.StringReader
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import javax.xml.stream.XMLInputFactory
import org.eclipse.jetty.server.Handler
import org.eclipse.jetty.server.Request
import org.eclipse.jetty.server.Response
import org.eclipse.jetty.util.Callback
import org.eclipse.jetty.websocket.api.Session

class Reply(val status: Int, val body: ByteArray = ByteArray(0), val type: String = "application/json") {
  val headers = mutableListOf<Pair<String, String>>()
}

/** The open event sockets, by queue id. */
class Events {
  class Conn(val userId: String, val session: Session)

  val conns = ConcurrentHashMap<String, Conn>()
  private val gson = GsonBuilder().disableHtmlEscaping().create()

  fun toUsers(userIds: Collection<String>, type: String, vararg fields: Pair<String, Any?>) =
    conns.values.filter { it.userId in userIds }.forEach { send(it, type, fields) }

  fun toQueue(queueId: String?, type: String, vararg fields: Pair<String, Any?>) =
    conns[queueId]?.let { send(it, type, fields) }

  private fun send(conn: Conn, type: String, fields: Array<out Pair<String, Any?>>) {
    val text = gson.toJson(mapOf("type" to type, "sentDate" to iso(Date())) + fields)
    synchronized(conn) { runCatching { conn.session.sendText(text, org.eclipse.jetty.websocket.api.Callback.NOOP) } }
  }
}

class Rest(private val state: State, private val xmpp: Xmpp, private val events: Events) : Handler.Abstract() {
  private val gson = GsonBuilder().disableHtmlEscaping().create()

  override fun handle(request: Request, response: Response, callback: Callback): Boolean {
    val body = Request.asInputStream(request).readAllBytes()
    val reply = try {
      synchronized(state) { route(Call(request, body)) }
    } catch (e: Exception) {
      Reply(400, json(mapOf("error" to e.toString())))
    }
    response.status = reply.status
    reply.headers.forEach { (k, v) -> response.headers.add(k, v) }
    if (reply.body.isNotEmpty()) response.headers.put("Content-Type", reply.type)
    response.write(true, ByteBuffer.wrap(reply.body), callback)
    return true
  }

  inner class Call(val request: Request, val body: ByteArray) {
    val method: String = request.method
    val path = Request.getPathInContext(request).trim('/').split('/')
    fun header(name: String): String? = request.headers.get(name)
    val cookies = request.headers.getValuesList("Cookie").flatMap { it.split(';') }
      .map { it.trim().substringBefore('=') to it.trim().substringAfter('=') }.toMap()
    val user: User? = (state.zmTokens[cookies["ZM_AUTH_TOKEN"]]
      ?: state.zxTokens[cookies["ZX_AUTH_TOKEN"]]?.takeIf { !it.second }?.first)?.let { state.users[it] }
    val me get() = user!!
    fun json(): JsonObject = JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
    fun jsonArray(): JsonArray = JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonArray
    val queueId get() = header("Queue-Id")
  }

  private fun json(value: Any?) = gson.toJson(value).toByteArray()
  private fun ok(value: Any?) = Reply(200, json(value))
  private val done get() = Reply(200)
  private fun status(code: Int) = Reply(code)

  private fun route(c: Call): Reply {
    val p = c.path
    return when {
      p.take(2) == listOf("zx", "auth") -> auth(c, p.drop(2))
      p.take(2) == listOf("service", "soap") -> soap(c, p.getOrNull(2))
      c.user == null -> status(401)
      p.take(2) == listOf("services", "mobile") && p.getOrNull(2) == "tokens" -> tokens(c, p.getOrNull(3))
      p.take(2) != listOf("services", "chats") -> status(404)
      else -> when (p.getOrNull(2)) {
        "users" -> users(c, p.drop(3))
        "rooms" -> rooms(c, p.drop(3))
        "attachments" -> attachments(c, p.drop(3))
        "preview" -> preview(p.drop(3))
        "meetings" -> meetings(c, p.drop(3))
        else -> status(404)
      }
    }
  }

  // ---------------------------------------------------------------- sign-in

  private fun authUser(u: User) = mapOf(
    "userId" to u.id, "primaryEmail" to u.email, "displayName" to u.name,
    "lastSeen" to u.lastActivity?.time, "guest" to false, "picturePresent" to (u.picture != null)
  )

  private fun cookie(name: String, value: String) = "set-cookie" to "$name=$value; Path=/; Secure; HttpOnly"

  private fun signedIn(reply: Reply, u: User) = reply.apply {
    val zm = newId()
    val zx = newId()
    state.zmTokens[zm] = u.id
    state.zxTokens[zx] = u.id to false
    headers.add(cookie("ZX_AUTH_TOKEN", zx))
    headers.add(cookie("ZM_AUTH_TOKEN", zm))
  }

  private fun auth(c: Call, p: List<String>): Reply = when {
    p == listOf("supported") -> ok(mapOf(
      "domain" to state.domain, "minApiVersion" to 1, "maxApiVersion" to 3,
      "authMethods" to listOf("password"), "systemType" to "carbonio", "twoFactorsEnabled" to true
    ))
    p.drop(1) == listOf("login") && c.method == "POST" -> {
      val req = c.json()
      val u = state.userByEmail(req["user"].asString)?.takeIf { it.password == req["password"]?.asString }
      when {
        u == null -> status(401)
        u.otpSecret != null -> ok(mapOf("user" to authUser(u), "otp" to listOf(otpMethod(u)), "2FA" to true)).apply {
          val zx = newId()
          state.zxTokens[zx] = u.id to true
          headers.add(cookie("ZX_AUTH_TOKEN", zx))
        }
        else -> signedIn(ok(mapOf("user" to authUser(u), "otp" to emptyList<Any>(), "2FA" to false)), u)
      }
    }
    p.drop(1) == listOf("otp", "validate") && c.method == "POST" -> {
      val req = c.json()
      val pending = state.zxTokens[c.cookies["ZX_AUTH_TOKEN"]]?.takeIf { it.second }
      val u = pending?.let { state.users[it.first] }
      val step = System.currentTimeMillis() / 30000
      if (u != null && req["id"]?.asString == otpMethod(u)["id"] &&
        (-1..1).any { totp(u.otpSecret!!, step + it) == req["code"]?.asString }
      ) {
        state.zxTokens.remove(c.cookies["ZX_AUTH_TOKEN"])
        signedIn(ok(emptyMap<String, Any>()), u)
      } else status(401)
    }
    p.drop(1) == listOf("myself") -> c.user?.let { ok(authUser(it)) } ?: status(401)
    else -> status(404)
  }

  private fun otpMethod(u: User) = mapOf("id" to "totp-${u.id}", "label" to "Authenticator app")

  private fun fault(code: String, reason: String) = Reply(500, json(mapOf("Body" to mapOf("Fault" to mapOf(
    "Code" to mapOf("Value" to "soap:Sender"), "Reason" to mapOf("Text" to reason),
    "Detail" to mapOf("Error" to mapOf("Code" to code))
  )))))

  private fun soap(c: Call, request: String?): Reply {
    val body = c.json()["Body"]?.asJsonObject
    return when (request) {
      "AuthRequest" -> {
        val req = body!!["AuthRequest"].asJsonObject
        val u = state.userByEmail(req["account"].asJsonObject["_content"].asString)
          ?.takeIf { it.password == req["password"]?.asString }
        when {
          u == null -> fault("account.AUTH_FAILED", "authentication failed")
          u.otpSecret != null -> fault("account.TWO_FACTOR_AUTH_REQUIRED", "two-factor authentication required")
          else -> {
            val token = newId()
            state.zmTokens[token] = u.id
            ok(mapOf("Body" to mapOf("AuthResponse" to mapOf(
              "authToken" to listOf(mapOf("_content" to token)), "lifetime" to 172800000,
              "productQuery" to mapOf("productName" to mapOf("_content" to "carbonio"))
            )))).apply { headers.add(cookie("ZM_AUTH_TOKEN", token)) }
          }
        }
      }
      "GetInfoRequest" -> c.user?.let { u ->
        ok(mapOf("Body" to mapOf("GetInfoResponse" to mapOf(
          "id" to u.id, "name" to u.email,
          "prefs" to mapOf("_attrs" to mapOf("zimbraPrefFromDisplay" to u.name)),
          "attrs" to mapOf("_attrs" to state.settings)
        ))))
      } ?: fault("service.AUTH_REQUIRED", "no valid authtoken present")
      "AutoCompleteGalRequest" -> c.user?.let {
        val query = body!!["AutoCompleteGalRequest"].asJsonObject["name"].asString.lowercase()
        val found = state.users.values.filter { query in it.email.lowercase() || query in it.name.lowercase() }
          .sortedBy { it.name }.take(50)
        ok(mapOf("Body" to mapOf("AutoCompleteGalResponse" to mapOf("cn" to found.map {
          mapOf("_attrs" to mapOf("email" to it.email, "zimbraId" to it.id, "fullName" to it.name, "type" to "account"))
        }))))
      } ?: fault("service.AUTH_REQUIRED", "no valid authtoken present")
      else -> status(404)
    }
  }

  // ---------------------------------------------------------------- users and rooms

  private fun userJson(u: User) = mapOf(
    "id" to u.id, "email" to u.email, "name" to u.name, "type" to "internal",
    "lastActivity" to iso(u.lastActivity), "pictureUpdatedAt" to iso(u.pictureUpdatedAt)
  )

  private fun roomJson(r: Room, userId: String) = mapOf(
    "id" to r.id, "name" to r.name, "description" to r.description, "type" to r.type, "hash" to r.hash,
    "createdAt" to iso(r.createdAt), "pictureUpdatedAt" to iso(r.pictureUpdatedAt), "meetingId" to r.meetingId,
    "members" to r.members.map { mapOf("userId" to it.userId, "owner" to it.owner) },
    "userSettings" to mapOf("muted" to (userId in r.muted), "clearedAt" to iso(r.clearedAt[userId]))
  )

  private fun picture(blob: Blob?) = blob?.let { Reply(200, it.bytes, it.mimeType) } ?: status(404)

  private fun blob(c: Call) = Blob(c.body, c.header("mimeType") ?: "application/octet-stream", c.header("fileName") ?: "")

  private fun users(c: Call, p: List<String>): Reply {
    val u = p.getOrNull(0)?.let { state.users[it] ?: return status(404) }
    return when {
      u == null -> ok(Request.extractQueryParameters(c.request).getValues("userIds").orEmpty()
        .mapNotNull { state.users[it] }.map { userJson(it) })
      p.size == 1 -> ok(userJson(u))
      p[1] == "picture" && c.method == "GET" -> picture(u.picture)
      p[1] == "picture" && u != c.me -> status(403)
      p[1] == "picture" && c.method == "PUT" -> done.also { u.picture = blob(c); u.pictureUpdatedAt = Date() }
      p[1] == "picture" && c.method == "DELETE" -> done.also { u.picture = null; u.pictureUpdatedAt = null }
      else -> status(404)
    }
  }

  /** A MUC Light configuration message in the room, from the user who made the change. */
  private fun configMessage(room: Room, fields: Map<String, String?>, id: String = newId()) =
    el("message", CLIENT_NS, "id" to id).apply {
      val x = add("x", CONFIG_NS)
      x.add("version", CONFIG_NS, text = id)
      fields.forEach { (k, v) -> if (v != null) x.add(k, CONFIG_NS, text = v) }
      add("stanza-id", "urn:xmpp:sid:0", "id" to id, "by" to roomJid(room.id))
    }

  private fun announce(room: Room, actor: String, fields: Map<String, String?>) =
    xmpp.publish(room, actor, configMessage(room, fields))

  private fun memberIds(room: Room) = room.members.map { it.userId }

  private fun rooms(c: Call, p: List<String>): Reply {
    val me = c.me.id
    if (p.isEmpty()) return when (c.method) {
      "GET" -> ok(state.roomsOf(me).map { roomJson(it, me) })
      "POST" -> createRoom(c)
      else -> status(405)
    }
    val room = state.rooms[p[0]]?.takeIf { it.member(me) != null } ?: return status(404)
    val owner = room.isOwner(me)
    val sub = p.drop(1)
    return when {
      sub.isEmpty() && c.method == "GET" -> ok(roomJson(room, me))
      sub.isEmpty() && c.method == "PUT" && owner -> {
        val req = c.json()
        req["name"]?.takeIf { !it.isJsonNull && it.asString != room.name }?.let {
          room.name = it.asString
          announce(room, me, mapOf("operation" to "roomNameChanged", "value" to room.name))
        }
        req["description"]?.takeIf { !it.isJsonNull && it.asString != room.description }?.let {
          room.description = it.asString
          announce(room, me, mapOf("operation" to "roomDescriptionChanged", "value" to room.description))
        }
        events.toUsers(memberIds(room), "ROOM_UPDATED", "roomId" to room.id, "name" to room.name,
          "description" to room.description)
        ok(roomJson(room, me))
      }
      sub.isEmpty() && c.method == "DELETE" && owner -> done.also {
        state.rooms.remove(room.id)
        state.meetingOf(room)?.let { m ->
          state.meetings.remove(m.id)
          events.toUsers(memberIds(room), "MEETING_DELETED", "meetingId" to m.id, "roomId" to room.id)
        }
        events.toUsers(memberIds(room), "ROOM_DELETED", "roomId" to room.id)
      }
      sub == listOf("mute") -> done.also {
        if (c.method == "PUT") room.muted.add(me) else room.muted.remove(me)
        events.toUsers(listOf(me), if (c.method == "PUT") "ROOM_MUTED" else "ROOM_UNMUTED", "roomId" to room.id)
      }
      sub == listOf("hash") && owner -> {
        // The hash names the room's meeting (its link): a new one retires the meeting it named.
        room.hash = newId()
        state.meetingOf(room)?.let { m ->
          state.meetings.remove(m.id)
          room.meetingId = null
          events.toUsers(memberIds(room), "MEETING_DELETED", "meetingId" to m.id, "roomId" to room.id)
        }
        events.toUsers(memberIds(room), "ROOM_HASH_RESET_EVENT", "roomId" to room.id, "hash" to room.hash)
        ok(mapOf("hash" to room.hash))
      }
      sub == listOf("clear") -> {
        room.clearedAt[me] = Date()
        events.toUsers(listOf(me), "ROOM_HISTORY_CLEARED", "roomId" to room.id, "clearedAt" to iso(room.clearedAt[me]))
        ok(mapOf("clearedAt" to iso(room.clearedAt[me])))
      }
      sub == listOf("forward") -> done.also { c.jsonArray().forEach { forward(room, me, it.asJsonObject) } }
      sub == listOf("attachments") && c.method == "POST" -> upload(c, room)
      sub == listOf("picture") && c.method == "GET" -> picture(room.picture)
      sub == listOf("picture") && owner && c.method == "PUT" -> done.also {
        room.picture = blob(c)
        room.pictureUpdatedAt = Date()
        announce(room, me, mapOf("operation" to "roomPictureUpdated"))
        events.toUsers(memberIds(room), "ROOM_PICTURE_CHANGED", "roomId" to room.id,
          "sentDate" to iso(room.pictureUpdatedAt))
      }
      sub == listOf("picture") && owner && c.method == "DELETE" -> done.also {
        room.picture = null
        room.pictureUpdatedAt = null
        announce(room, me, mapOf("operation" to "roomPictureDeleted"))
        events.toUsers(memberIds(room), "ROOM_PICTURE_DELETED", "roomId" to room.id)
      }
      sub == listOf("members") && owner && c.method == "POST" && room.type != "one_to_one" -> {
        c.jsonArray().map { it.asJsonObject }.filter { state.users.containsKey(it["userId"].asString) }.forEach {
          addMember(room, me, it["userId"].asString, it["owner"]?.asBoolean ?: false,
            historyCleared = it["historyCleared"]?.asBoolean ?: false)
        }
        ok(room.members.map { mapOf("userId" to it.userId, "owner" to it.owner) })
      }
      sub == listOf("members", "owners") && owner -> done.also {
        c.jsonArray().map { it.asJsonObject }.forEach { setOwner(room, it["userId"].asString, it["owner"].asBoolean) }
      }
      sub.size == 2 && sub[0] == "members" && c.method == "DELETE" && (owner || sub[1] == me) -> {
        val removed = room.member(sub[1]) ?: return status(404)
        announce(room, me, mapOf("operation" to "memberRemoved", "user-id" to removed.userId))
        events.toUsers(memberIds(room), "ROOM_MEMBER_REMOVED", "roomId" to room.id, "userId" to removed.userId)
        room.members.remove(removed)
        done
      }
      sub.size == 3 && sub[0] == "members" && sub[2] == "owner" && owner ->
        if (room.member(sub[1]) == null) status(404) else done.also { setOwner(room, sub[1], c.method == "PUT") }
      else -> status(if (owner) 404 else 403)
    }
  }

  private fun createRoom(c: Call): Reply {
    val me = c.me.id
    val req = c.json()
    val type = req["type"].asString
    val invited = req["members"].asJsonArray.map { it.asJsonObject }
      .map { it["userId"].asString to (it["owner"]?.asBoolean ?: false) }.filter { it.first != me }
    if (invited.any { !state.users.containsKey(it.first) }) return status(404)
    if (type == "one_to_one") {
      if (invited.size != 1) return status(400)
      val existing = state.roomsOf(me).any { r -> r.type == type && r.member(invited[0].first) != null }
      if (existing) return status(409)
    }
    val room = Room(newId(), req["name"]?.asString ?: "", req["description"]?.takeIf { !it.isJsonNull }?.asString, type)
    room.members.add(Member(me, true))
    state.rooms[room.id] = room
    invited.forEach { (userId, owner) -> addMember(room, me, userId, owner || type == "one_to_one", tell = false) }
    room.archive.forEach { it.creationNotice = true }
    events.toUsers(memberIds(room), "ROOM_CREATED", "roomId" to room.id, "from" to me)
    return ok(roomJson(room, me))
  }

  private fun addMember(
    room: Room, actor: String, userId: String, owner: Boolean, tell: Boolean = true, historyCleared: Boolean = false
  ) {
    if (room.member(userId) != null) return
    room.members.add(Member(userId, owner))
    // A member added without the earlier messages sees the room's history from now on
    if (historyCleared) room.clearedAt[userId] = Date()
    announce(room, actor, mapOf("operation" to "memberAdded", "user-id" to userId))
    if (tell) events.toUsers(memberIds(room), "ROOM_MEMBER_ADDED", "roomId" to room.id, "userId" to userId, "owner" to owner)
  }

  private fun setOwner(room: Room, userId: String, owner: Boolean) {
    val member = room.member(userId) ?: return
    member.owner = owner
    events.toUsers(memberIds(room), if (owner) "ROOM_OWNER_PROMOTED" else "ROOM_OWNER_DEMOTED",
      "roomId" to room.id, "userId" to userId)
  }

  /** Forwards a message (its stanza as the client stored it) into the room, wrapped in forwarded. */
  private fun forward(room: Room, me: String, request: JsonObject) {
    val reader = XMLInputFactory.newDefaultFactory().createXMLStreamReader(StringReader(request["originalMessage"].asString))
    reader.nextTag()
    val original = readElement(reader)
    val sentAt = request["originalMessageSentAt"]?.asString?.let { sent ->
      runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ").parse(sent) }.getOrNull()
        ?: runCatching { Date.from(OffsetDateTime.parse(sent).toInstant()) }.getOrNull()
    } ?: Date()
    val count = (original.child("forwarded", FORWARD_NS)?.attrs?.get("count")?.toIntOrNull() ?: 0) + 1
    val message = el("message", CLIENT_NS, "id" to newId()).apply {
      add("body", CLIENT_NS, text = original.child("body")?.text ?: "")
      add(el("forwarded", FORWARD_NS, "count" to count.toString())).apply {
        add("delay", DELAY_NS, "stamp" to iso(sentAt))
        add(original)
      }
    }
    xmpp.publish(room, me, message)
  }

  // ---------------------------------------------------------------- attachments

  private fun attachmentJson(a: Attachment) = mapOf(
    "id" to a.id, "name" to a.blob.name, "size" to a.blob.bytes.size, "mimeType" to a.blob.mimeType,
    "userId" to a.userId, "roomId" to a.roomId, "area" to a.area, "createAt" to iso(a.createdAt)
  )

  private fun upload(c: Call, room: Room): Reply {
    val a = Attachment(newId(), room.id, c.me.id, blob(c), c.header("area"))
    state.attachments[a.id] = a
    val message = configMessage(room, mapOf(
      "operation" to "attachmentAdded", "attachment-id" to a.id, "filename" to a.blob.name,
      "mime-type" to a.blob.mimeType, "size" to a.blob.bytes.size.toString(), "area" to a.area
    ), c.header("messageId") ?: newId())
    c.header("description")?.let { message.add("body", CLIENT_NS, text = it) }
    c.header("replyId")?.let { message.add("reply", "urn:xmpp:reply:0", "id" to it) }
    xmpp.publish(room, c.me.id, message)
    return Reply(201, json(mapOf("id" to a.id)))
  }

  private fun attachments(c: Call, p: List<String>): Reply {
    val a = state.attachments[p.getOrNull(0)]?.takeIf { state.rooms[it.roomId]?.member(c.me.id) != null }
      ?: return status(404)
    return when {
      p.size == 1 && c.method == "GET" -> ok(attachmentJson(a))
      p.size == 1 && c.method == "DELETE" ->
        if (a.userId != c.me.id) status(403) else done.also { state.attachments.remove(a.id) }
      p.getOrNull(1) == "download" -> Reply(200, a.blob.bytes, a.blob.mimeType).apply {
        headers.add("Content-Disposition" to "attachment; filename=\"${a.blob.name}\"")
      }
      else -> status(404)
    }
  }

  /** Image previews are the image itself; other files get a plain grey placeholder of the size asked. */
  private fun preview(p: List<String>): Reply {
    val a = state.attachments[p.getOrNull(1)] ?: return status(404)
    if (p[0] == "image") return Reply(200, a.blob.bytes, a.blob.mimeType)
    val (w, h) = (p.getOrNull(2) ?: "0x0").split("x").map { (it.toIntOrNull() ?: 0).takeIf { n -> n > 0 } ?: 128 }
    val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = java.awt.Color.LIGHT_GRAY
    g.fillRect(0, 0, w, h)
    g.dispose()
    return Reply(200, ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray(), "image/png")
  }

  // ---------------------------------------------------------------- meetings and calls

  private fun meetingJson(m: Meeting) = mapOf(
    "id" to m.id, "name" to m.name, "roomId" to m.roomId, "active" to m.active, "createdAt" to iso(m.createdAt),
    "meetingType" to m.type, "participants" to m.participants.map {
      mapOf("userId" to it.userId, "userType" to "internal", "queueId" to it.queueId,
        "audioStreamEnabled" to it.audio, "videoStreamEnabled" to it.video, "screenStreamEnabled" to it.screen)
    }
  )

  /** The answer takes each section of the offer the other way round: what the client sends, it receives. */
  private fun answer(sdp: String) = sdp.lines().filter { it.isNotBlank() && !it.startsWith("a=msid:") }
    .joinToString("\r\n", postfix = "\r\n") {
      // In WebRTC an answer carries the answerer's own ICE credentials, candidates and DTLS
      // fingerprint. This one sends the client's own offer lines back, with only the directions
      // swapped and the msid lines dropped, so no transport to a media server is set up. The
      // answer a client posts to media/answer is accepted and dropped, although in WebRTC the
      // offerer applies the answer to finish negotiating.
      when (it.trim()) {
        "a=sendrecv", "a=sendonly" -> "a=recvonly"
        "a=recvonly" -> "a=sendonly"
        else -> it
      }
    }

  /** The offer of the streams a participant receives: one sending video section per stream, "<user>/<type>". */
  private fun offer(m: Meeting, p: Participant) = buildString {
    // A WebRTC offer from a real media server also carries its ICE credentials, candidates and
    // DTLS fingerprint. This offer has only the session lines and, for each subscribed stream
    // whose sender currently has that video or screen turned on, one sendonly VP8 section, so no
    // media can flow from it.
    append("v=0\r\no=- ${m.createdAt.time} ${System.nanoTime()} IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n")
    p.subscriptions.filter { (user, type) ->
      m.participants.any { it.userId == user && (if (type == "screen") it.screen else it.video) }
    }.forEachIndexed { mid, (user, type) ->
      append("m=video 9 UDP/TLS/RTP/SAVPF 96\r\nc=IN IP4 0.0.0.0\r\na=mid:$mid\r\na=sendonly\r\n")
      append("a=msid:$user/$type $user-$type\r\na=rtpmap:96 VP8/90000\r\n")
    }
  }

  private fun meetings(c: Call, p: List<String>): Reply {
    val me = c.me.id
    if (p.isEmpty()) return when (c.method) {
      "GET" -> ok(state.meetings.values.filter { state.rooms[it.roomId]?.member(me) != null }.map { meetingJson(it) })
      "POST" -> {
        val req = c.json()
        val room = state.rooms[req["roomId"].asString]?.takeIf { it.member(me) != null } ?: return status(404)
        val meeting = state.meetingOf(room) ?: Meeting(room.hash, room.id, req["name"]?.asString ?: "",
          req["meetingType"]?.asString ?: "permanent").also {
          state.meetings[it.id] = it
          room.meetingId = it.id
          events.toUsers(memberIds(room), "MEETING_CREATED", "meetingId" to it.id, "roomId" to room.id)
        }
        ok(meetingJson(meeting))
      }
      else -> status(405)
    }
    val m = state.meetings[p[0]] ?: return status(404)
    val room = state.rooms[m.roomId]?.takeIf { it.member(me) != null } ?: return status(404)
    val members = memberIds(room)
    val self = m.participants.firstOrNull { it.userId == me }
    val req = if (c.body.isNotEmpty()) c.json() else JsonObject()
    fun Participant?.orNotJoined(block: Participant.() -> Unit) = this?.let { done.also { _ -> it.block() } } ?: status(409)
    return when (p.drop(1).joinToString("/")) {
      "" -> ok(meetingJson(m))
      "start" -> {
        if (!m.active) {
          m.active = true
          events.toUsers(members, "MEETING_STARTED", "meetingId" to m.id, "roomId" to room.id, "starterUser" to me)
        }
        ok(meetingJson(m))
      }
      "stop" -> {
        if (m.active) {
          m.active = false
          m.participants.clear()
          events.toUsers(members, "MEETING_STOPPED", "meetingId" to m.id, "roomId" to room.id)
        }
        ok(meetingJson(m))
      }
      "join" -> done.also {
        if (self != null && self.queueId != c.queueId) {
          events.toQueue(self.queueId, "MEETING_PARTICIPANT_CLASHED", "meetingId" to m.id, "userId" to me)
          m.participants.remove(self)
        }
        m.participants.add(Participant(me, c.queueId ?: "", req.bool("audioStreamEnabled"), req.bool("videoStreamEnabled")))
        events.toUsers(members, "MEETING_PARTICIPANT_JOINED", "meetingId" to m.id, "userId" to me)
      }
      "leave" -> self.orNotJoined {
        m.participants.remove(this)
        events.toUsers(members, "MEETING_PARTICIPANT_LEFT", "meetingId" to m.id, "userId" to me)
      }
      "audio" -> {
        val target = req["userToModerate"]?.takeIf { !it.isJsonNull }?.asString
        val who = m.participants.firstOrNull { it.userId == (target ?: me) }
        if (target != null && target != me && !room.isOwner(me)) status(403)
        else who.orNotJoined {
          audio = req.bool("enabled")
          events.toUsers(members, "MEETING_AUDIO_STREAM_CHANGED", "meetingId" to m.id, "userId" to userId,
            "active" to audio, "moderatorId" to target?.let { me })
        }
      }
      "audio/offer" -> self.orNotJoined {
        events.toQueue(queueId, "MEETING_AUDIO_ANSWERED", "meetingId" to m.id, "userId" to me,
          "sdp" to answer(req["sdp"].asString))
      }
      "media" -> self.orNotJoined {
        val enabled = req.bool("enabled")
        val sdp = req["sdp"]?.takeIf { !it.isJsonNull }?.asString
        val screen = req["type"]?.asString == "screen"
        if (screen) this.screen = enabled else video = enabled
        if (enabled && sdp != null) {
          events.toQueue(queueId, "MEETING_SDP_ANSWERED", "meetingId" to m.id, "userId" to me, "sdp" to answer(sdp))
        }
        events.toUsers(members, "MEETING_MEDIA_STREAM_CHANGED", "meetingId" to m.id, "userId" to me,
          "active" to enabled, "mediaType" to if (screen) "SCREEN" else "VIDEO")
      }
      "media/answer" -> self.orNotJoined { }
      "media/subscribe" -> self.orNotJoined {
        fun streams(name: String) = (req[name]?.asJsonArray ?: JsonArray()).map { it.asJsonObject }
          .map { it["userId"].asString to (it["type"]?.asString ?: "video") }
        val added = streams("subscribe").filter { subscriptions.add(it) }
        subscriptions.removeAll(streams("unsubscribe").toSet())
        events.toQueue(queueId, "MEETING_SDP_OFFERED", "meetingId" to m.id, "userId" to me, "sdp" to offer(m, this))
        added.forEach { (user, type) ->
          m.participants.filter { it.userId == user }.forEach {
            events.toQueue(it.queueId, "MEETING_PARTICIPANT_SUBSCRIBED", "meetingId" to m.id, "userId" to me,
              "streamType" to type)
          }
        }
      }
      else -> status(404)
    }
  }

  private fun JsonObject.bool(name: String) = this[name]?.takeIf { !it.isJsonNull }?.asBoolean ?: false

  // ---------------------------------------------------------------- push tokens

  private fun tokens(c: Call, id: String?): Reply = when {
    id == null && c.method == "PUT" -> {
      val req = c.json()
      val token = PushToken(newId(), c.me.id, req["deviceId"]?.asString ?: "", req["deviceType"]?.asString ?: "",
        req["token"].asString)
      state.pushTokens.values.removeIf { it.userId == token.userId && it.deviceId == token.deviceId }
      state.pushTokens[token.id] = token
      ok(mapOf("id" to token.id, "userId" to token.userId, "deviceId" to token.deviceId,
        "deviceType" to token.deviceType, "token" to token.token))
    }
    id != null && c.method == "DELETE" ->
      if (state.pushTokens[id]?.userId == c.me.id) done.also { state.pushTokens.remove(id) } else status(404)
    else -> status(404)
  }
}

package com.jalretia.stubs.server

// Stand-in server's XMPP side: direct TLS on port 5222, SASL PLAIN with the user id and the
// ZM_AUTH_TOKEN, bind, presence to everyone, ping, roster, and MUC Light rooms (the rooms of the
// shared shared) with their archive (MAM), inbox and smart markers. Wire formats: see ChatsServer.kt.

import java.io.InputStreamReader
import java.io.Writer
import java.net.ServerSocket
import java.net.Socket
import java.time.OffsetDateTime
import java.util.Base64
import java.util.Date
import javax.xml.stream.XMLInputFactory
import javax.xml.stream.XMLStreamConstants

const val XMPP_DOMAIN = "carbonio"
const val MUC_DOMAIN = "muclight.$XMPP_DOMAIN"
const val MAM_NS = "urn:xmpp:mam:2"
const val INBOX_NS = "erlang-solutions.com:xmpp:inbox:0"
const val MARKERS_NS = "esl:xmpp:smart-markers:0"
const val CHAT_MARKERS_NS = "urn:xmpp:chat-markers:0"
const val FASTEN_NS = "urn:xmpp:fasten:0"
const val RETRACT_NS = "urn:esl:message-retract-by-stanza-id:0"
const val FORWARD_NS = "urn:xmpp:forward:0"
const val DELAY_NS = "urn:xmpp:delay"
const val CONFIG_NS = "urn:xmpp:muclight:0#configuration"
private const val SASL_NS = "urn:ietf:params:xml:ns:xmpp-sasl"
private const val BIND_NS = "urn:ietf:params:xml:ns:xmpp-bind"
private const val STANZAS_NS = "urn:ietf:params:xml:ns:xmpp-stanzas"
private const val RSM_NS = "http://jabber.org/protocol/rsm"

fun userJid(userId: String) = "$userId@$XMPP_DOMAIN"
fun roomJid(roomId: String) = "$roomId@$MUC_DOMAIN"

class Xmpp(private val shared: State, private val server: ServerSocket) {
  private val sessions = mutableListOf<Session>()

  fun start() = Thread({
    while (!server.isClosed) {
      val socket = runCatching { server.accept() }.getOrNull() ?: break
      Session(socket).start()
    }
  }, "xmpp-accept").apply { isDaemon = true }.start()

  fun stop() {
    server.close()
    synchronized(shared) { sessions.toList() }.forEach { it.close() }
  }

  private fun sessionsOf(userId: String) = sessions.filter { it.userId == userId && it.jid != null }

  /**
   * Archives (when it has a body or a fastening) and hands a message from a member to every
   * member of the room. Called with the shared locked.
   */
  fun publish(room: Room, senderId: String, message: Element) {
    message.attrs.remove("to")
    message.attrs["from"] = "${roomJid(room.id)}/${userJid(senderId)}"
    message.attrs["type"] = "groupchat"
    val fastening = message.child("apply-to", FASTEN_NS)
    if (message.child("body")?.text?.isNotEmpty() == true || fastening != null ||
      message.child("x", CONFIG_NS) != null
    ) {
      val id = message.child("stanza-id", "urn:xmpp:sid:0")?.attrs?.get("id") ?: newId()
      if (message.child("stanza-id", "urn:xmpp:sid:0") == null) {
        message.add("stanza-id", "urn:xmpp:sid:0", "id" to id, "by" to roomJid(room.id))
      }
      room.archive.add(Archived(id, Date(), senderId, message.copy()))
      if (fastening?.child("retract", RETRACT_NS) != null) {
        room.archive.firstOrNull { it.id == fastening.attrs["id"] }?.let { retract(it, senderId) }
      }
    }
    message.child("displayed", CHAT_MARKERS_NS)?.attrs?.get("id")?.let { markerId ->
      val marked = room.archive.firstOrNull { it.id == markerId || it.stanza.attrs["id"] == markerId }
      room.displayed[senderId] = Marker(markerId, marked?.date ?: Date())
    }
    room.members.flatMap { sessionsOf(it.userId) }.forEach { s ->
      s.send(message.copy().also { it.attrs["to"] = s.jid!! })
    }
  }

  /** The archived original becomes a tombstone: no content, a retracted mark. */
  private fun retract(original: Archived, by: String) {
    val tombstone = Element(original.stanza.name, original.stanza.ns, LinkedHashMap(original.stanza.attrs))
    original.stanza.child("stanza-id", "urn:xmpp:sid:0")?.let { tombstone.add(it) }
    tombstone.add("retracted", RETRACT_NS, "by" to userJid(by), "stamp" to iso(Date()))
    original.stanza = tombstone
  }

  /** Last read point of a user in a room: their displayed marker or their own latest message. */
  private fun lastRead(room: Room, userId: String): Date = listOfNotNull(
    room.displayed[userId]?.date, room.archive.lastOrNull { it.senderId == userId }?.date
  ).maxOrNull() ?: Date(0)

  private inner class Session(private val socket: Socket) : Thread("xmpp-session") {
    var userId: String? = null
    var jid: String? = null
    var presence: Element? = null
    private val out: Writer = socket.getOutputStream().writer(Charsets.UTF_8)

    init {
      isDaemon = true
    }

    fun send(xml: String) = synchronized(out) {
      runCatching {
        out.write(xml)
        out.flush()
      }
    }

    fun send(stanza: Element) = send(stanza.toXml())

    fun close() {
      runCatching { socket.close() }
    }

    override fun run() {
      val reader = InputStreamReader(socket.getInputStream(), Charsets.UTF_8)
      val factory = XMLInputFactory.newDefaultFactory()
      try {
        // Each pass reads one stream; a successful SASL exchange starts the next one.
        while (true) {
          val parser = factory.createXMLStreamReader(reader)
          while (parser.next() != XMLStreamConstants.START_ELEMENT) Unit
          // Only PLAIN is offered before sign-in and only bind after it; no STARTTLS feature is
          // announced, and session establishment is not advertised, though a session iq still gets
          // a result.
          send(
            "<?xml version='1.0' encoding='UTF-8'?><stream:stream xmlns='$CLIENT_NS' " +
              "xmlns:stream='http://etherx.jabber.org/streams' id='${newId()}' from='$XMPP_DOMAIN' " +
              "version='1.0' xml:lang='en'><stream:features>" +
              (if (userId == null) "<mechanisms xmlns='$SASL_NS'><mechanism>PLAIN</mechanism></mechanisms>"
              else "<bind xmlns='$BIND_NS'/>") + "</stream:features>"
          )
          var restart = false
          while (!restart) {
            when (parser.next()) {
              XMLStreamConstants.START_ELEMENT -> {
                val stanza = readElement(parser)
                if (stanza.name == "auth" && userId == null) restart = auth(stanza)
                else synchronized(shared) { handle(stanza) }
              }
              XMLStreamConstants.END_ELEMENT, XMLStreamConstants.END_DOCUMENT -> {
                send("</stream:stream>")
                return
              }
            }
          }
        }
      } catch (e: Exception) {
        // The client went away.
      } finally {
        synchronized(shared) {
          sessions.remove(this)
          if (presence != null) {
            userId?.let { shared.users[it] }?.lastActivity = Date()
            broadcastPresence(el("presence", CLIENT_NS, "type" to "unavailable"))
          }
        }
        close()
      }
    }

    private fun auth(auth: Element): Boolean {
      // The SASL PLAIN authorization identity, the first field, is ignored; the second field is
      // taken as the user id and checked against the sign-in tokens in the shared state, not
      // against a password. A payload that is not valid base64 throws, which ends the session.
      val parts = String(Base64.getDecoder().decode(auth.text.trim()), Charsets.UTF_8).split('\u0000')
      val userId = parts.getOrNull(1)
      val ok = auth.attrs["mechanism"] == "PLAIN" && userId != null &&
        synchronized(shared) { shared.zmTokens[parts.getOrNull(2)] == userId }
      if (ok) {
        this.userId = userId
        send("<success xmlns='$SASL_NS'/>")
      } else {
        send("<failure xmlns='$SASL_NS'><not-authorized/></failure>")
      }
      return ok
    }

    private fun handle(stanza: Element) {
      // Presences and messages sent before binding are dropped without a reply, whereas RFC 6120
      // requires a not-authorized stream error.
      if (jid == null && stanza.name != "iq") return
      when (stanza.name) {
        "iq" -> iq(stanza)
        "presence" -> if (stanza.attrs["to"] == null) {
          val first = presence == null
          presence = if (stanza.attrs["type"] == "unavailable") null else stanza
          if (presence == null) shared.users[userId]?.lastActivity = Date()
          broadcastPresence(stanza)
          if (first) sessions.filter { it !== this && it.presence != null }.forEach {
            send(it.presence!!.copy().also { p -> p.attrs["from"] = it.jid!!; p.attrs["to"] = jid!! })
          }
        }
        "message" -> {
          // Messages are routed only to MUC Light rooms. A message addressed to a user's JID gets
          // a not-allowed error and is not delivered.
          val room = roomOf(stanza.attrs["to"])
          if (room?.member(userId!!) != null) publish(room, userId!!, stanza)
          else send(error(stanza, "cancel", "not-allowed"))
        }
      }
    }

    // Presence goes to every bound session, including the sender's own, with no subscription
    // check, unlike RFC 6121, which sends it only to subscribed contacts. The roster therefore
    // lists every other user with subscription both.
    private fun broadcastPresence(stanza: Element) {
      val from = jid ?: return
      sessions.filter { it.jid != null }.forEach {
        it.send(stanza.copy().also { p -> p.attrs["from"] = from; p.attrs["to"] = it.jid!! })
      }
    }

    private fun roomOf(jid: String?) =
      jid?.takeIf { it.endsWith("@$MUC_DOMAIN") }?.let { shared.rooms[it.substringBefore("@")] }

    private fun iq(iq: Element) {
      val to = iq.attrs["to"]
      val type = iq.attrs["type"]
      val query = iq.elements.firstOrNull()
      val target = to?.let { sessions.firstOrNull { s -> s.jid == it } }
      when {
        jid == null && query?.name == "bind" && query.ns == BIND_NS -> {
          val resource = query.child("resource")?.text?.takeIf { it.isNotBlank() } ?: newId()
          jid = "${userJid(userId!!)}/$resource"
          // A resource already in use is taken over by closing the older session's socket, with no
          // conflict stream error sent to it.
          sessions.filter { it.jid == jid }.forEach { it.close() }
          sessions.add(this)
          send(result(iq).apply { add("bind", BIND_NS).add("jid", BIND_NS, text = jid) })
        }
        target != null -> target.send(iq.copy().also { it.attrs["from"] = jid!! })
        type == "result" || type == "error" -> Unit
        to != null && to.endsWith("@$MUC_DOMAIN") -> {
          val room = roomOf(to)
          when {
            room?.member(userId!!) == null -> send(error(iq, "cancel", "item-not-found"))
            query?.name == "query" && query.ns == MAM_NS -> mam(iq, room)
            query?.name == "query" && query.ns == MARKERS_NS -> markers(iq, room)
            else -> send(error(iq, "cancel", "service-unavailable"))
          }
        }
        to != null && to != XMPP_DOMAIN && to != userJid(userId!!) -> send(error(iq, "cancel", "service-unavailable"))
        query?.ns == "urn:ietf:params:xml:ns:xmpp-session" || query?.ns == "urn:xmpp:ping" -> send(result(iq))
        query?.ns == "jabber:iq:roster" && type == "get" -> send(result(iq).apply {
          val items = add("query", "jabber:iq:roster")
          shared.users.values.filter { it.id != userId }.forEach {
            items.add("item", "jabber:iq:roster", "jid" to userJid(it.id), "name" to it.name, "subscription" to "both")
          }
        })
        query?.ns == "http://jabber.org/protocol/disco#info" -> send(result(iq).apply {
          val info = add("query", query.ns)
          info.add("identity", query.ns, "category" to "server", "type" to "im")
          listOf(query.ns, "urn:xmpp:ping", MAM_NS, INBOX_NS, MARKERS_NS, "urn:xmpp:muclight:0", "jabber:iq:roster")
            .forEach { info.add("feature", query.ns, "var" to it) }
        })
        query?.name == "inbox" && query.ns == INBOX_NS -> inbox(iq, query)
        query?.name == "query" && query.ns == MARKERS_NS ->
          roomOf(query.attrs["peer"])?.takeIf { it.member(userId!!) != null }?.let { markers(iq, it) }
            ?: send(error(iq, "cancel", "item-not-found"))
        else -> send(error(iq, "cancel", "service-unavailable"))
      }
    }

    private fun result(iq: Element) =
      el("iq", CLIENT_NS, "type" to "result", "id" to iq.attrs["id"], "from" to iq.attrs["to"], "to" to jid)

    private fun error(stanza: Element, type: String, condition: String) =
      el(stanza.name, CLIENT_NS, "type" to "error", "id" to stanza.attrs["id"], "from" to stanza.attrs["to"], "to" to jid)
        .apply { add("error", CLIENT_NS, "type" to type).add(condition, STANZAS_NS) }

    private fun forwarded(archived: Archived) = el("forwarded", FORWARD_NS).apply {
      add("delay", DELAY_NS, "stamp" to iso(archived.date))
      add(archived.stanza.copy())
    }

    /** MAM over the room's archive: form fields start, end and ids, RSM max with before or after. */
    private fun mam(iq: Element, room: Room) {
      val query = iq.child("query", MAM_NS)!!
      val fields = query.child("x", "jabber:x:data")?.elements.orEmpty()
        .associate { it.attrs["var"] to it.elements.filter { v -> v.name == "value" }.map { v -> v.text } }
      val start = fields["start"]?.firstOrNull()?.let { Date.from(OffsetDateTime.parse(it).toInstant()) }
      val end = fields["end"]?.firstOrNull()?.let { Date.from(OffsetDateTime.parse(it).toInstant()) }
      val ids = fields["ids"]
      // Besides archive ids, the ids field here also matches a message's own id attribute, whereas
      // MAM defines it only as archive ids.
      var list = room.visibleTo(userId!!).filter {
        (start == null || !it.date.before(start)) && (end == null || !it.date.after(end)) &&
          (ids == null || it.id in ids || it.stanza.attrs["id"] in ids)
      }
      val rsm = query.child("set", RSM_NS)
      val max = rsm?.child("max")?.text?.trim()?.toIntOrNull() ?: list.size
      val before = rsm?.child("before")
      val after = rsm?.child("after")?.text
      val total = list.size
      val page = when {
        before != null -> {
          if (before.text.isNotEmpty()) list = list.takeWhile { it.id != before.text }
          list.takeLast(max)
        }
        after != null -> {
          list = list.dropWhile { it.id != after }.drop(1)
          list.take(max)
        }
        else -> list.take(max)
      }
      page.forEach {
        send(el("message", CLIENT_NS, "from" to roomJid(room.id), "to" to jid, "id" to newId()).apply {
          add("result", MAM_NS, "queryid" to query.attrs["queryid"], "id" to it.id).add(forwarded(it))
        })
      }
      send(result(iq).apply {
        val set = add("fin", MAM_NS, "complete" to (page.size == list.size).toString()).add("set", RSM_NS)
        if (page.isNotEmpty()) {
          set.add("first", RSM_NS, "index" to room.visibleTo(userId!!).indexOf(page.first()).toString(),
            text = page.first().id)
          set.add("last", RSM_NS, text = page.last().id)
        }
        set.add("count", RSM_NS, text = total.toString())
      })
    }

    /**
     * Inbox: per room of the user, the latest archived message and the unread count after it (of the
     * messages the client keeps: the room's creation notices aren't counted).
     */
    private fun inbox(iq: Element, query: Element) {
      var unreadTotal = 0
      val rooms = shared.roomsOf(userId!!).filter { it.visibleTo(userId!!).isNotEmpty() }
      rooms.forEach { room ->
        val visible = room.visibleTo(userId!!)
        val read = lastRead(room, userId!!)
        val unread = visible.count { it.senderId != userId && it.date.after(read) && !it.creationNotice }
        unreadTotal += unread
        send(el("message", CLIENT_NS, "from" to userJid(userId!!), "to" to jid, "id" to newId()).apply {
          add("result", INBOX_NS, "queryid" to query.attrs["queryid"], "unread" to unread.toString())
            .add(forwarded(visible.last()))
        })
      }
      send(result(iq).apply {
        val fin = add("fin", INBOX_NS)
        fin.add("count", INBOX_NS, text = rooms.size.toString())
        fin.add("unread-messages", INBOX_NS, text = unreadTotal.toString())
        fin.add("active-conversations", INBOX_NS, text = rooms.count { lastRead(it, userId!!) < it.archive.last().date }.toString())
      })
    }

    /** Smart markers: the latest displayed marker of each member of the room. */
    private fun markers(iq: Element, room: Room) = send(result(iq).apply {
      val query = add("query", MARKERS_NS, "peer" to roomJid(room.id))
      room.displayed.forEach { (user, marker) ->
        query.add("marker", MARKERS_NS, "from" to userJid(user), "id" to marker.messageId, "type" to "displayed",
          "timestamp" to iso(marker.date))
      }
    })
  }
}

package com.jalretia.stubs.server

/*
 * Stand-in for the app's backend, which can't be had: one small server on loopback, written from
 * the client's calls alone, keeping its state in memory (users from chats-server.json, rooms,
 * messages, meetings, files) and answering from it.
 *
 * - HTTPS on 127.0.0.1:443 (HTTP/2 and HTTP/1.1): sign-in under /zx/auth and /service/soap, chats
 *   under /services/chats, push tokens under /services/mobile; the events WebSocket at
 *   /services/chats/events (first `websocketConnected` with a queueId, then ROOM_* and MEETING_*
 *   events to the members concerned). JSON dates are ISO-8601 in UTC, "2024-05-01T10:20:30.123Z".
 * - XMPP on 127.0.0.1:5222, TLS from the first byte, SASL PLAIN (the user id and the
 *   ZM_AUTH_TOKEN value), domain "carbonio", MUC Light rooms at muclight.carbonio (the rooms
 *   made over REST). A room message goes to every member from room@muclight.carbonio/user@carbonio
 *   with <stanza-id xmlns='urn:xmpp:sid:0'/>; REST changes come as configuration messages
 *   <x xmlns='urn:xmpp:muclight:0#configuration'> with <operation> memberAdded, memberRemoved,
 *   roomNameChanged, roomDescriptionChanged (<value>), roomPictureUpdated, roomPictureDeleted,
 *   attachmentAdded (<attachment-id>, <filename>, <mime-type>, <size>, <area>), <user-id>.
 *   The formats chosen where the client leaves them open, for its extensions and IQs to match:
 *   - inbox: <iq type='set'><inbox xmlns='erlang-solutions.com:xmpp:inbox:0' queryid='..'/></iq>
 *     gets per room <message><result xmlns='erlang-solutions.com:xmpp:inbox:0' unread='N'
 *     queryid='..'><forwarded xmlns='urn:xmpp:forward:0'><delay xmlns='urn:xmpp:delay'
 *     stamp='..'/><message ../></forwarded></result></message>, then the IQ result
 *     <fin xmlns='erlang-solutions.com:xmpp:inbox:0'><count/><unread-messages/>
 *     <active-conversations/></fin>.
 *   - smart markers: <iq type='get' to='room@muclight.carbonio'><query
 *     xmlns='esl:xmpp:smart-markers:0' peer='room@muclight.carbonio'/></iq> (either the to or
 *     the peer names the room) gets <query xmlns='esl:xmpp:smart-markers:0' peer='room@..'>
 *     <marker from='user@carbonio' id='message id' type='displayed' timestamp='..'/></query>,
 *     one marker per member: the latest <displayed xmlns='urn:xmpp:chat-markers:0' id='..'/>
 *     sent, stamped with the date of the message it marks.
 *   - fastening (<apply-to xmlns='urn:xmpp:fasten:0' id='stanza id'>): edit wraps
 *     <edit xmlns='urn:xmpp:message-correct:0'/> with <external name='body'/> and the new body,
 *     delete wraps <retract xmlns='urn:esl:message-retract-by-stanza-id:0'/>, a reaction wraps
 *     <reaction xmlns='urn:esl:message-reaction:0'/> with the emoji as body. A retraction turns
 *     the archived original into a tombstone carrying
 *     <retracted xmlns='urn:esl:message-retract-by-stanza-id:0' by='..' stamp='..'/>.
 *   - reply: <reply xmlns='urn:xmpp:reply:0' id='stanza id'/>; forward (REST /forward):
 *     <forwarded xmlns='urn:xmpp:forward:0' count='N'><delay stamp/><message original/></forwarded>
 *     beside a <body> with the original text.
 *   - MAM (urn:xmpp:mam:2) to the room's JID: form fields start, end, ids; RSM max, before, after.
 * - Calls: an audio or media offer is answered over the socket (MEETING_AUDIO_ANSWERED,
 *   MEETING_SDP_ANSWERED) with its sections turned round; media/subscribe sends the subscriber
 *   MEETING_SDP_OFFERED with one sending video section per stream it receives, whose msid stream id
 *   is "<userId>/video" or "<userId>/screen".
 *
 * Entry points: ChatsServer.start() (idempotent; from any class loader, such as Robolectric's
 * sandbox, it starts or reaches the one copy loaded by the system class loader) and main(). TLS
 * uses stubs/server/localhost.p12 (password changeit, made for localhost and 127.0.0.1); the
 * clients' JVM trusts it through -Djavax.net.ssl.trustStore, which is also where the server looks
 * for it (or -Dchats.server.keystore).
 */

import com.google.gson.JsonParser
import java.io.File
import java.io.FileInputStream
import java.net.BindException
import java.net.InetAddress
import java.security.KeyStore
import java.security.Security
import java.time.Duration
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import org.eclipse.jetty.alpn.server.ALPNServerConnectionFactory
import org.eclipse.jetty.http2.server.HTTP2ServerConnectionFactory
import org.eclipse.jetty.server.HttpConfiguration
import org.eclipse.jetty.server.HttpConnectionFactory
import org.eclipse.jetty.server.Response
import org.eclipse.jetty.server.SecureRequestCustomizer
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.server.ServerConnector
import org.eclipse.jetty.server.SslConnectionFactory
import org.eclipse.jetty.util.ssl.SslContextFactory
import org.eclipse.jetty.util.thread.QueuedThreadPool
import org.eclipse.jetty.websocket.api.Session
import org.eclipse.jetty.websocket.server.WebSocketUpgradeHandler

object ChatsServer {
  const val HOST = "127.0.0.1"
  const val HTTPS_PORT = 443
  const val XMPP_PORT = 5222

  private var running = false

  /** The copy of this object that runs the server: the system class loader's, where there is one. */
  private val home: Class<*>
    get() = runCatching { Class.forName(ChatsServer::class.java.name, true, ClassLoader.getSystemClassLoader()) }
      .getOrDefault(ChatsServer::class.java)

  @JvmStatic
  fun start() {
    if (home != ChatsServer::class.java) {
      home.getMethod("start").invoke(null)
      return
    }
    synchronized(this) {
      if (running) return
      // Jetty finds its parts through the context class loader, and its threads inherit it.
      val thread = Thread.currentThread()
      val caller = thread.contextClassLoader
      thread.contextClassLoader = ChatsServer::class.java.classLoader
      // The JDK's TLS sets itself up with the JDK's providers, even where a client in this JVM put
      // another first (Robolectric's Conscrypt, whose EC parameters it can't use).
      val first = Security.getProviders().first().takeIf { it.name != "SUN" }
      first?.let { Security.removeProvider(it.name) }
      try {
        launch()
      } catch (e: Exception) {
        if (generateSequence<Throwable>(e) { it.cause }.none { it is BindException }) throw e
        System.err.println("Chats stand-in: ports $HTTPS_PORT/$XMPP_PORT are taken, using the server already there")
      } finally {
        thread.contextClassLoader = caller
        first?.let { Security.insertProviderAt(it, 1) }
      }
      running = true
    }
  }

  /** The code an authenticator app would show now for the user, from their OTP secret in the data file. */
  @JvmStatic
  fun otpCode(email: String): String =
    config()["users"].asJsonArray.map { it.asJsonObject }.first { it["email"].asString == email }
      .let { totp(it["otpSecret"].asString) }

  @JvmStatic
  fun main(args: Array<String>) {
    start()
    println("Chats stand-in: https://localhost (port $HTTPS_PORT) and XMPP on port $XMPP_PORT")
    Thread.currentThread().join()
  }

  private fun config() = ChatsServer::class.java.getResourceAsStream("/chats-server.json")!!
    .reader().use { JsonParser.parseReader(it).asJsonObject }

  private fun launch() {
    val state = State(config())
    val keystore = System.getProperty("chats.server.keystore") ?: System.getProperty("javax.net.ssl.trustStore")
      ?: listOf("stubs/server", "../stubs/server", ".").map { File(it, "localhost.p12") }.first { it.exists() }.path
    val password = (System.getProperty("javax.net.ssl.trustStorePassword") ?: "changeit").toCharArray()
    val keys = KeyStore.getInstance("PKCS12", "SUN").apply { FileInputStream(keystore).use { load(it, password) } }
    // The JDK's own TLS, whatever providers a client in this JVM (Robolectric's Conscrypt) put first.
    val tls = SSLContext.getInstance("TLS", "SunJSSE").apply {
      init(KeyManagerFactory.getInstance("SunX509", "SunJSSE").apply { init(keys, password) }.keyManagers, null, null)
    }

    val xmpp = Xmpp(state, tls.serverSocketFactory.createServerSocket(XMPP_PORT, 50, InetAddress.getByName(HOST)))
    val events = Events()
    val server = Server(QueuedThreadPool().apply { isDaemon = true; name = "chats-stand-in" })
    val http = HttpConfiguration().apply { addCustomizer(SecureRequestCustomizer().apply { isSniHostCheck = false }) }
    val h1 = HttpConnectionFactory(http)
    val alpn = ALPNServerConnectionFactory().apply { defaultProtocol = h1.protocol }
    val ssl = SslContextFactory.Server().apply { sslContext = tls }
    server.addConnector(ServerConnector(server, SslConnectionFactory(ssl, alpn.protocol), alpn,
      HTTP2ServerConnectionFactory(http), h1).apply { host = HOST; port = HTTPS_PORT })
    server.handler = WebSocketUpgradeHandler.from(server) { container ->
      container.idleTimeout = Duration.ofMinutes(10)
      container.addMapping("/services/chats/events") { request, response, callback ->
        val token = request.headers.getValuesList("Cookie").flatMap { it.split(';') }.map { it.trim() }
          .firstOrNull { it.startsWith("ZM_AUTH_TOKEN=") }?.substringAfter('=')
        val userId = synchronized(state) { state.zmTokens[token] }
        if (userId == null) {
          Response.writeError(request, response, callback, 401)
          null
        } else object : Session.Listener.AutoDemanding {
          val queueId = newId()
          override fun onWebSocketOpen(session: Session) {
            events.conns[queueId] = Events.Conn(userId, session)
            events.toQueue(queueId, "websocketConnected", "queueId" to queueId)
          }

          override fun onWebSocketClose(statusCode: Int, reason: String?) {
            events.conns.remove(queueId)
          }
        }
      }
    }.apply { handler = Rest(state, xmpp, events) }
    try {
      server.start()
    } catch (e: Exception) {
      xmpp.stop()
      throw e
    }
    xmpp.start()
  }
}

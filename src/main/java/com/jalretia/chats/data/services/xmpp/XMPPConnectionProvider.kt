/*
 * Supplies the shared Smack XMPP TCP connection for the configured server, built on port 5222 for
 * a fixed domain with automatic reconnection on a randomly increasing delay. Each read of
 * connection compares the stored host with the current server preference, and on a change it
 * disconnects the old connection and builds a new one. reconnectionManager is set only while a
 * connection is built, so it follows the current connection.
 */
package com.jalretia.chats.data.services.xmpp

import android.annotation.SuppressLint
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.utils.DummySSLSocketFactory
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.HostnameVerifier
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jxmpp.jid.impl.JidCreate

@Singleton
class XMPPConnectionProvider @Inject constructor(
  private val preferencesDao: PreferencesDao
) {
  /**
   * Declared before connection, whose initializer calls getNewConnection and reads host.
   */
  private var host: String = preferencesDao.server
  // Rebuilt whenever the configured server changes (a logout clears it); the replaced connection
  // is closed, or it would stay signed in.
  var connection: XMPPTCPConnection = getNewConnection()
    get() {
      if (host != preferencesDao.server) {
        host = preferencesDao.server
        if (field.isConnected) field.disconnect()
        field = getNewConnection()
      }
      return field
    }

  lateinit var reconnectionManager: ReconnectionManager

  private fun getNewConnection(): XMPPTCPConnection {
    val hostnameVerifier: HostnameVerifier =
      @SuppressLint("BadHostnameVerifier")
      HostnameVerifier { _, _ -> false }
    val xmppTCPConnectionConfiguration = XMPPTCPConnectionConfiguration.builder()
      .enableDefaultDebugger()
      .setXmppDomain(JidCreate.from(DOMAIN).asDomainBareJid())
      .setHost(host.substringAfter("https://").substringAfter("http://"))
      .setPort(5222)
      .setSendPresence(true)
      .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
      .setSocketFactory(DummySSLSocketFactory())
      .setHostnameVerifier(hostnameVerifier)
      .build()

    val connection =  XMPPTCPConnection(xmppTCPConnectionConfiguration)
    // Reassigned here for every new connection, so readers get the manager of the latest one.
    reconnectionManager = ReconnectionManager.getInstanceFor(connection)
    reconnectionManager.setReconnectionPolicy(ReconnectionManager.ReconnectionPolicy.RANDOM_INCREASING_DELAY)
    reconnectionManager.enableAutomaticReconnection()
    // In milliseconds, so 10 s.
    connection.replyTimeout = 10000
    return connection
  }

  companion object {
    private const val DOMAIN = "carbonio"
  }
}

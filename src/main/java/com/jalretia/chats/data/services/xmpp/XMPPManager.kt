package com.jalretia.chats.data.services.xmpp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.packet.MessageBuilder
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.muclight.MultiUserChatLight
import timber.log.Timber

// Connects and logs in if needed before running execute, retrying with a doubling delay.
private suspend fun XMPPTCPConnection.withXmppRetry(
  maxRetries: Int = 5,
  initialDelayMillis: Long = 1000,
  execute: () -> Unit
): Result<Unit> = withContext(Dispatchers.IO) {
  var currentDelay = initialDelayMillis
  repeat(maxRetries) { attempt ->
    Timber.d("XMPP connection status: isConnected = ${isConnected} isAuthenticated = ${isAuthenticated}")
    try {
      if (!isConnected) {
        connect()
      }

      if (!isAuthenticated) {
        login()
      }

      execute()

      return@withContext Result.success(Unit)
    } catch (e: SmackException.NotConnectedException) {
      Timber.e("Unable to reconnect.\nAttempt ${attempt + 1}. Retrying in $currentDelay ms.")
    } catch (e: Exception) {
      Timber.e("Error during reconnection: ${e.localizedMessage}.\nAttempt ${attempt + 1}. Retrying in $currentDelay ms.")
    }
    delay(currentDelay)
    currentDelay *= 2
  }
  Timber.e("Operation failed after $maxRetries attempts.")
  Result.failure(Exception("Operation failed after $maxRetries attempts"))
}

suspend fun XMPPTCPConnection.safeSendStanza(
  stanza: Stanza
): Result<Unit> = withXmppRetry {
  sendStanza(stanza)
}

suspend fun XMPPTCPConnection.safeSendMucLightMessage(
  mucLight: MultiUserChatLight,
  message: MessageBuilder
): Result<Unit> = withXmppRetry {
  mucLight.sendMessage(message)
}

/*
 * Keeps one OkHttp websocket open to the server's chats events endpoint, authenticated with the
 * stored token as a cookie. Incoming frames are republished on a shared flow, and the link status
 * is tracked on a state flow. connect() opens the socket on a background thread; the listener
 * stores it on open and clears it through socketDisconnected() on failure or closing. Failures
 * start a main-looper retry loop in manageSocketConnection() that calls connect() every five
 * seconds until onOpen stores a socket. disconnect() stops that loop and closes the socket.
 */
package com.jalretia.chats.data.services.ws

import android.os.Handler
import android.os.Looper
import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.common.Enums
import com.jalretia.chats.common.ensureBackgroundThread
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.zextrasauth.ZxAuth
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.jivesoftware.smack.SmackException
import org.json.JSONObject
import timber.log.Timber

@Singleton
class WSManager @Inject constructor(
  private val client: OkHttpClient,
  internal val preferencesDao: PreferencesDao,
  private val wsParser: WSParser,
  private val zxAuth: ZxAuth
) {

  /**
   * Stops overlapping attempts; set by connect() and cleared only when newWebSocket throws or by
   * socketDisconnected().
   */
  private var connectionInProgress = false
  // Set by disconnect() and cleared by connect(): the socket it closes may still fail as it goes
  // (onClosing cancels it), and that failure doesn't start the retry loop.
  private var disconnectRequested = false
  /**
   * Non-null while a retry loop is scheduled, so manageSocketConnection() never starts a second
   * one; onOpen and disconnect() clear it.
   */
  private var retryConnectionHandler: Handler? = null
  private var websocket: WebSocket? = null
  private val coroutineScope = CoroutineScope(
    Dispatchers.IO + SupervisorJob()
  )

  private val _messages = MutableSharedFlow<String>()
  val messages: SharedFlow<String> = _messages.asSharedFlow()

  /**
   * Starts as CONNECTED, and onClosing emits DISCONNECTED only from that state.
   */
  private val _connectionState = MutableStateFlow(ConnectionState.CONNECTED)
  val connectionState: StateFlow<ConnectionState> = _connectionState

  enum class ConnectionState {
    ERROR, CONNECTED, DISCONNECTED
  }


  fun connect() {
    disconnectRequested = false
    if (preferencesDao.zimbraAuthToken.isEmpty()) {
      Timber.e("Cannot connect socket, missing authentication token!")
      return
    }

    if (connectionInProgress) {
      Timber.e("Another connection attempt is in progress, aborting...")
      return
    }

    // The socket is stored only in onOpen, so between the start of an attempt and its opening,
    // repeat calls are stopped by connectionInProgress instead.
    if (websocket == null) {
      val wsUrl =
        preferencesDao.server.replace("https", "wss").replace("http", "wss") + "/services/chats/events"

      val request =
        Request.Builder()
          .url(wsUrl)
          .header("Cookie", preferencesDao.zimbraAuthToken)
          .build()

      // Set before the attempt starts; a throwing newWebSocket clears it so later connect calls
      // are free to retry, and socketDisconnected resets it.
      connectionInProgress = true
      ensureBackgroundThread {
        try {
          client.newWebSocket(
            request, webSocketListener
          )
        } catch (e: SmackException.AlreadyConnectedException) {
          // Only logged; unlike other throwables, this does not emit ERROR.
          connectionInProgress = false
          Timber.w("Client Already Connected")
        } catch (e: Throwable) {
          connectionInProgress = false
          coroutineScope.launch {
            _connectionState.emit(ConnectionState.ERROR)
          }
          Timber.d(e)
        }
      }
    }
  }


  fun disconnect() {
    disconnectRequested = true
    // Drops the pending retry runnable so the loop cannot reopen the socket after this call.
    retryConnectionHandler?.removeCallbacksAndMessages(null)
    retryConnectionHandler = null
    websocket?.close(
      1000, ChatsApplication.context.getString(R.string.close_connection)
    )
    websocket = null
  }


  private var webSocketListener: WebSocketListener = object : WebSocketListener() {
    override fun onOpen(webSocket: WebSocket, response: Response) {
      Timber.d("Socket connected")
      // Each new connection clears the stored queue id.
      preferencesDao.wsQueueId = ""
      retryConnectionHandler?.removeCallbacksAndMessages(null)
      retryConnectionHandler = null
      // Once a socket is stored, the retry runnable stops reposting itself, because it only runs
      // while this is null.
      websocket = webSocket
      coroutineScope.launch {
        _connectionState.emit(ConnectionState.CONNECTED)
      }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {

      Timber.d("MESSAGE RECEIVED: %s", text)

      // The parser sees each text frame before it is emitted to collectors.
      wsParser.manageMessage(JSONObject(text))
      coroutineScope.launch {
        _messages.emit(text)
      }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
      super.onMessage(webSocket, bytes)
      coroutineScope.launch {
        _messages.emit(bytes.utf8())
      }
    }


    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
      Timber.e("Socket connection failure")
      webSocket.close(
        1000, ChatsApplication.context.getString(R.string.close_connection)
      )
      socketDisconnected()


      // On an unauthorized response while the app is logged in, the session is refreshed first,
      // and retrying starts only if that refresh succeeds; every other failure retries at once.
      if (response?.isSuccessful != true && response?.code == Enums.ResponseErrorCodes.UNAUTHORIZED.code && zxAuth.appIsLoggedIn()) {
        coroutineScope.launch {
          val result = zxAuth.manageSessionUpdate()
          if (result.succeeded){
            manageSocketConnection()
          }
        }
      }else{
        manageSocketConnection()
      }
      coroutineScope.launch {
        _connectionState.emit(ConnectionState.ERROR)
      }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
      Timber.e("Socket connection closed")

      // Guarded so that a close after a failure keeps the ERROR state instead of replacing it.
      if(connectionState.value == ConnectionState.CONNECTED){
        coroutineScope.launch {
          _connectionState.emit(ConnectionState.DISCONNECTED)
        }
      }
      //close connection
      webSocket.close(
        1000, null
      )
      // Cancels after the graceful close so the socket's resources are released at once.
      webSocket.cancel()

      socketDisconnected()
    }

  }

  fun manageSocketConnection() {
    // No new loop is started while one exists or after disconnect() was called.
    if (retryConnectionHandler != null || disconnectRequested) {
      return
    }

    retryConnectionHandler = Handler(Looper.getMainLooper())
    // The first run is posted at once; each later run calls connect() and reposts itself 5000 ms
    // on, while no socket is stored.
    retryConnectionHandler?.post(object : Runnable {
      override fun run() {
        if (websocket == null) {
          Timber.e("Socket reconnection attempt...")
          connect()
          //keep retrying every 5000ms to connect, until the socket reference is not null
          retryConnectionHandler?.postDelayed(this, 5000L)
        }
      }
    })
  }

  /**
   * Shared by onFailure and onClosing; clearing both fields lets the next connect() build a new
   * socket.
   */
  fun socketDisconnected() {
    connectionInProgress = false
    websocket = null
  }
}

/*
 * Builds the auth library's objects for tests that run without the DI graph. It also offers
 * helpers that wait on the main looper and a scripted HTTPS server. AuthTestKit.init must run
 * first in each test: it resets the login counter and the log list, and installs callbacks that
 * feed them. Each authRepository call wires up fresh copies of the interceptor, Retrofit, data
 * sources and DAOs. ScriptedServer starts when it is constructed, answers from its mutable replies
 * map, and must be closed to stop.
 */
package com.jalretia.zextrasauth

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.jalretia.zextrasauth.common.Event
import com.jalretia.zextrasauth.data.AuthRepository
import com.jalretia.zextrasauth.data.local.JalretiaAccountDao_Factory
import com.jalretia.zextrasauth.data.local.PreferencesDao_Factory
import com.jalretia.zextrasauth.data.remote.auth.AuthRemoteDataSource_Factory
import com.jalretia.zextrasauth.data.remote.zimbra.ZimbraRemoteDataSource_Factory
import com.jalretia.zextrasauth.di.AppModule
import com.jalretia.zextrasauth.di.AppModule_AuthApiFactory
import com.jalretia.zextrasauth.di.AppModule_GsonFactory
import com.jalretia.zextrasauth.di.AppModule_RetrofitClientFactory
import com.jalretia.zextrasauth.di.AppModule_RetrofitFactory
import com.jalretia.zextrasauth.di.AppModule_ZimbraApiFactory
import com.jalretia.zextrasauth.di.AuthRepositoryModule
import com.jalretia.zextrasauth.di.AuthRepositoryModule_AuthRepositoryFactory
import com.jalretia.zextrasauth.utils.CryptUtils_Factory
import com.jalretia.zextrasauth.utils.DeviceUtils_Factory
import com.jalretia.zextrasauth.utils.LockScreenUtils_Factory
import com.jalretia.zextrasauth.utils.NetworkInterceptor_Factory
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import org.robolectric.Shadows.shadowOf

/**
 * Builds the library's classes as the app's Dagger component builds them, for tests that run
 * without that component.
 */
object AuthTestKit {
  /**
   * Counts calls to the login success callback since the last init.
   */
  var loginSuccesses = 0
  /**
   * Messages passed to the crash log callback since the last init, in the order they arrived.
   */
  val crashlyticsLogs = mutableListOf<String>()

  fun init(app: Application) {
    loginSuccesses = 0
    crashlyticsLogs.clear()
    ZxAuthConfig.init(
      app,
      performOnLoginSuccess = { loginSuccesses++ },
      clearAppDataCode = {},
      logOnCrashlytics = { _, message -> crashlyticsLogs.add(message) }
    )
  }

  fun preferencesDao(app: Application) = PreferencesDao_Factory.newInstance(app)

  fun accountDao(app: Application) =
    JalretiaAccountDao_Factory.newInstance(app, preferencesDao(app), CryptUtils_Factory.newInstance())

  /**
   * One AppModule supplies the Gson, the client and the Retrofit, so both APIs share one Retrofit
   * and its interceptor.
   */
  fun authRepository(app: Application): AuthRepository {
    val module = AppModule()
    val interceptor = NetworkInterceptor_Factory.newInstance(DeviceUtils_Factory.newInstance(app), preferencesDao(app))
    val retrofit = AppModule_RetrofitFactory.retrofit(
      module, AppModule_GsonFactory.gson(module), AppModule_RetrofitClientFactory.retrofitClient(module, interceptor)
    )
    return AuthRepositoryModule_AuthRepositoryFactory.authRepository(
      AuthRepositoryModule(),
      AuthRemoteDataSource_Factory.newInstance(AppModule_AuthApiFactory.authApi(module, retrofit), preferencesDao(app)),
      ZimbraRemoteDataSource_Factory.newInstance(AppModule_ZimbraApiFactory.zimbraApi(module, retrofit), AppModule_GsonFactory.gson(module)),
      preferencesDao(app),
      accountDao(app),
      LockScreenUtils_Factory.newInstance(app)
    )
  }

  /**
   * Runs the main looper, where the view models' scope resumes, until done or 10 s have passed.
   */
  fun idleUntil(done: () -> Boolean) {
    // A wall-clock deadline; on timeout the loop returns silently and leaves the caller's
    // assertion to fail.
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      // The short sleep lets background threads make progress between idles.
      Thread.sleep(5)
    }
  }

  /**
   * Waits for a new event and takes its content.
   */
  fun <T> LiveData<Event<T>>.await(): T? {
    // Compared by identity, so a new Event counts even if it equals the old one. On a timeout, the
    // old event's content is returned if it is still unhandled.
    val old = value
    idleUntil { value !== old }
    return value?.getContentIfNotHandled()
  }
}

/**
 * A loopback HTTPS server answering each path with the reply a test sets for it; any other path
 * gets 404. Its key is the one the tests' JVM trusts (javax.net.ssl.trustStore).
 */
class ScriptedServer : AutoCloseable {
  /**
   * The body defaults to an empty JSON object; extra headers are added after Content-Type.
   */
  class Reply(val code: Int, val body: String = "{}", val headers: Map<String, String> = emptyMap())

  /**
   * Keyed by the exact request path without its query; tests may change it between requests.
   */
  val replies = mutableMapOf<String, Reply>()
  private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    val password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray()
    /**
     * The trust store file is loaded as PKCS12 and used as the server's key store, so clients that
     * trust it accept the server's certificate.
     */
    val keys = KeyStore.getInstance("PKCS12").apply {
      FileInputStream(System.getProperty("javax.net.ssl.trustStore")).use { load(it, password) }
    }
    httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply {
      // Only key managers are given; trust managers and the random source are null, so the
      // defaults apply.
      init(KeyManagerFactory.getInstance("PKIX").apply { init(keys, password) }.keyManagers, null, null)
    })
    createContext("/") { exchange ->
      val reply = replies[exchange.requestURI.path] ?: Reply(404)
      exchange.responseHeaders.add("Content-Type", "application/json")
      reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
      val bytes = reply.body.toByteArray()
      // Sent with the body's exact byte length.
      exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
      exchange.responseBody.use { it.write(bytes) }
    }
    start()
  }
  /**
   * Port 0 above lets the system choose a port; this reads the one it chose.
   */
  val url = "https://127.0.0.1:${server.address.port}"

  /**
   * Replies of a server that signs user@example.com in with a password.
   */
  fun acceptLogin(screenLock: Boolean = false) {
    // Scripts the domain check, the login and the account info call; screenLock becomes the
    // inactive-lock attribute in the account info.
    replies["/zx/auth/supported"] = Reply(
      200, """{"domain":"example.com","minApiVersion":1,"maxApiVersion":5,"authMethods":["password"],"systemType":"carbonio"}"""
    )
    replies["/zx/auth/v3/login"] = Reply(200, """{"user":{"userId":"u1"},"otp":[]}""")
    replies["/service/soap/GetInfoRequest"] = Reply(
      200,
      """{"Body":{"GetInfoResponse":{"id":"u1","name":"user@example.com","attrs":{"_attrs":{"zimbraDeviceLockWhenInactive":$screenLock}}}}}"""
    )
  }

  /**
   * Stops without waiting for open exchanges.
   */
  override fun close() = server.stop(0)
}

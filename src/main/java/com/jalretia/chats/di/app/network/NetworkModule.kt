/*
 * Supplies the Dagger bindings for networking: a request interceptor built on stored preferences,
 * two OkHttp clients told apart by qualifiers, one Retrofit instance, the API proxies and data
 * sources built from it, and the socket manager. REST traffic goes from the API proxies through
 * Retrofit into the intercepted client. The socket manager gets a separate client with pings and
 * no interceptor. Singleton providers give one shared client, Retrofit and manager per component.
 */
package com.jalretia.chats.di.app.network

import com.google.gson.Gson
import com.jalretia.chats.common.NetworkInterceptor
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.remote.chats.ChatsApi
import com.jalretia.chats.data.remote.meetings.MeetingsApi
import com.jalretia.chats.data.remote.meetings.MeetingsRemoteDataSource
import com.jalretia.chats.data.remote.meetings.MeetingsRemoteDataSourceImpl
import com.jalretia.chats.data.remote.notification.NotificationApi
import com.jalretia.chats.data.remote.zimbra.ZimbraApi
import com.jalretia.chats.data.remote.zimbra.ZimbraDataSource
import com.jalretia.chats.data.remote.zimbra.ZimbraRemoteDataSource
import com.jalretia.chats.data.services.ws.WSManager
import com.jalretia.chats.data.services.ws.WSParser
import com.jalretia.zextrasauth.ZxAuth
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

  /**
   * Unscoped, so each injection point gets a new interceptor, but every one reads the same
   * PreferencesDao.
   */
  @Provides
  fun headerInterceptor(preferencesDao: PreferencesDao): NetworkInterceptor {
    return NetworkInterceptor(preferencesDao)
  }

  @RetrofitClient
  @Provides
  @Singleton
  fun retrofitClient(
    networkInterceptor: NetworkInterceptor
  ): OkHttpClient {
    // Starts from COMPATIBLE_TLS, then widens it to every TLS version and cipher suite the socket
    // has enabled.
    val spec = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
      .allEnabledTlsVersions()
      .allEnabledCipherSuites()
      .build()
    // Connect and write time out after 20 seconds, reads after 30. The interceptor is an
    // application interceptor, so OkHttp runs it once per call, not per redirect or retry.
    return OkHttpClient.Builder()
      .connectionSpecs(listOf(spec))
      .connectTimeout(20, TimeUnit.SECONDS)
      .writeTimeout(20, TimeUnit.SECONDS)
      .readTimeout(30, TimeUnit.SECONDS)
      .addInterceptor(networkInterceptor)
      .build()
  }

  /**
   * Same TLS spec and timeouts as the REST client, but no header interceptor. A ping every 30
   * seconds keeps the socket open, and OkHttp fails the socket when a pong does not come back.
   */
  @WSClient
  @Provides
  @Singleton
  fun wsClient(): OkHttpClient {
    val spec = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
      .allEnabledTlsVersions()
      .allEnabledCipherSuites()
      .build()
    return OkHttpClient.Builder()
      .connectionSpecs(listOf(spec))
      .connectTimeout(20, TimeUnit.SECONDS)
      .writeTimeout(20, TimeUnit.SECONDS)
      .readTimeout(30, TimeUnit.SECONDS)
      .pingInterval(30, TimeUnit.SECONDS)
      .build()
  }

  @Provides
  @Singleton
  fun retrofit(
    @RetrofitClient retrofitClient: OkHttpClient,
    gson: Gson
  ): Retrofit {
    // Retrofit rejects a base URL without a trailing slash. Relative endpoint paths are resolved
    // against it.
    val retrofit = Retrofit.Builder()
      .baseUrl("http://localhost/")
      .callbackExecutor(Executors.newSingleThreadExecutor())
      .addConverterFactory(
        GsonConverterFactory.create(gson)
      )
      .client(retrofitClient)
      .build()
    return retrofit
  }

  /**
   * Unscoped, so each injection calls create again and gets a new proxy over the shared Retrofit.
   */
  @Provides
  fun chatsApi(retrofit: Retrofit): ChatsApi {
    return retrofit.create(ChatsApi::class.java)
  }

  @Provides
  fun notificationApi(retrofit: Retrofit): NotificationApi {
    return retrofit.create(NotificationApi::class.java)
  }

  @Provides
  fun meetingApi(retrofit: Retrofit): MeetingsApi {
    return retrofit.create(MeetingsApi::class.java)
  }

  @Provides
  fun zimbraApi(retrofit: Retrofit): ZimbraApi {
    return retrofit.create(ZimbraApi::class.java)
  }

  /**
   * Unscoped, so a new data source is built for each injection point.
   */
  @Provides
  fun meetingsRemoteDataSource(
    meetingsApi: MeetingsApi
  ): MeetingsRemoteDataSource {
    return MeetingsRemoteDataSourceImpl(
      meetingsApi
    )
  }

  @Provides
  fun zimbraRemoteDataSource(
    preferencesDao: PreferencesDao,
    zimbraApi: ZimbraApi
  ): ZimbraDataSource {
    return ZimbraRemoteDataSource(
      preferencesDao,
      zimbraApi
    )
  }

  /**
   * Singleton, so every consumer shares one socket manager and its connection state.
   */
  @Provides
  @Singleton
  fun wsManager(
    @WSClient wsClient: OkHttpClient,
    preferencesDao: PreferencesDao,
    wsParser: WSParser,
    zxAuth: ZxAuth
  ): WSManager {
    return WSManager(wsClient, preferencesDao, wsParser, zxAuth)
  }
}

/*
 * Wires the network stack for Dagger: one OkHttpClient with a TLS connection spec, fixed timeouts
 * and NetworkInterceptor, plus a Gson holding custom deserializers for three Zimbra result types,
 * both fed into one Retrofit from which AuthApi and ZimbraApi are created. Qualifier annotations
 * route each object to the provider that needs it. The client, Retrofit and both APIs are
 * singletons, while Gson has no scope, so each injection that asks for it builds a new instance.
 */
package com.jalretia.zextrasauth.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jalretia.zextrasauth.data.models.results.zimbra.ZimbraError
import com.jalretia.zextrasauth.data.models.results.zimbra.ZimbraErrorDeserializer
import com.jalretia.zextrasauth.data.models.results.zimbra.ZimbraGetInfoResponse
import com.jalretia.zextrasauth.data.models.results.zimbra.ZimbraGetInfoResponseDeserializer
import com.jalretia.zextrasauth.data.models.results.zimbra.ZimbraLoginResponse
import com.jalretia.zextrasauth.data.models.results.zimbra.ZimbraLoginResponseDeserializer
import com.jalretia.zextrasauth.data.remote.auth.AuthApi
import com.jalretia.zextrasauth.data.remote.zimbra.ZimbraApi
import com.jalretia.zextrasauth.utils.NetworkInterceptor
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This is the Dagger module for Network.
 */
@Module
class AppModule {

    @AuthOkHttpClient
    @Provides
    @Singleton
    fun retrofitClient(
        networkInterceptor: NetworkInterceptor
    ): OkHttpClient {
        val spec = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)

            // accept every TLS version and cipher suite the platform supports
            .allEnabledTlsVersions()
            .allEnabledCipherSuites()
            .build()

        // Connects and writes wait up to 20 seconds and reads up to 30, and the interceptor is
        // added as an application interceptor, so it runs once per call.
        return OkHttpClient.Builder()
            .connectionSpecs(listOf(spec))
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(networkInterceptor)
            .build()
    }

    @AuthGson
    @Provides
    fun gson(): Gson {
        // Each adapter is bound to its exact class, so only these three types skip Gson's default
        // reflective parsing.
        return GsonBuilder()
            .registerTypeAdapter(ZimbraError::class.java, ZimbraErrorDeserializer())
            .registerTypeAdapter(ZimbraGetInfoResponse::class.java, ZimbraGetInfoResponseDeserializer())
            .registerTypeAdapter(ZimbraLoginResponse::class.java, ZimbraLoginResponseDeserializer())
            .create()
    }

    @AuthRetrofit
    @Provides
    @Singleton
    fun retrofit(
        @AuthGson gson: Gson,
        @AuthOkHttpClient retrofitClient: OkHttpClient
    ): Retrofit {
        // Relative request paths resolve against this base URL, and enqueue callbacks run one at a
        // time on a single background thread rather than the main thread.
        return Retrofit.Builder()
            .baseUrl("http://localhost/")
            .callbackExecutor(Executors.newSingleThreadExecutor())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(retrofitClient)
            .build()
    }

    @Provides
    @Singleton
    fun authApi(@AuthRetrofit retrofit: Retrofit): AuthApi {
        // Both API interfaces share this Retrofit, so they use the same client, interceptor and
        // converter.
        return retrofit.create(AuthApi::class.java)
    }

    @Provides
    @Singleton
    fun zimbraApi(@AuthRetrofit retrofit: Retrofit): ZimbraApi {
        return retrofit.create(ZimbraApi::class.java)
    }
}

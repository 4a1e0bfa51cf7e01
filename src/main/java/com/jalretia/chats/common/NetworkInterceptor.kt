/*
 * Points each outgoing request at the server stored in preferences and attaches the auth cookie,
 * user agent and queue id headers; with no stored server the request passes on unchanged and
 * without those headers.
 */
package com.jalretia.chats.common

import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.zextrasauth.ZxAuthConfig
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class NetworkInterceptor @Inject constructor(private val preferencesDao: PreferencesDao) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var actualRequest = chain.request()
        if (preferencesDao.server.isNotEmpty()) {
            // toHttpUrl throws if the stored server is not a valid URL. The port is taken from it
            // too, so an https server with no explicit port yields 443.
            val baseUrl = preferencesDao.server.toHttpUrl()
            // Scheme, host and port are replaced; path and query of the original URL are
            // kept.
            actualRequest = actualRequest.newBuilder()
                .url(
                    actualRequest.url
                        .newBuilder()
                        .scheme(baseUrl.scheme)
                        .host(baseUrl.host)
                        .port(baseUrl.port)
                        .build()
                )
                .addHeader("Cookie", preferencesDao.zimbraAuthToken)
                .addHeader("User-Agent", ZxAuthConfig.getUserAgent())
                .addHeader("Queue-Id", preferencesDao.wsQueueId)
                .build()
        }

        return chain.proceed(actualRequest)
    }

}

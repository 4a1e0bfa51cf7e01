package com.jalretia.zextrasauth.utils

import com.jalretia.zextrasauth.ZxAuthConfig
import com.jalretia.zextrasauth.common.Const.HttpHeader
import com.jalretia.zextrasauth.data.local.PreferencesDao
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class NetworkInterceptor @Inject constructor(
  private val deviceUtils: DeviceUtils,
  private val preferencesDao: PreferencesDao
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    var actualRequest = chain.request()
    // With no stored server the request goes out to the URL it names, as the server check does.
    if (preferencesDao.server.isNotEmpty()) {
      val baseUrl = preferencesDao.server.toHttpUrl()
      // Scheme, host and port come from the server the user typed; path and query are kept.
      actualRequest = actualRequest.newBuilder()
        .url(
          actualRequest.url
            .newBuilder()
            .scheme(baseUrl.scheme)
            .host(baseUrl.host)
            .port(baseUrl.port)
            .build()
        )
        .build()
    }
    val cookies = listOf(preferencesDao.zmAuthToken, preferencesDao.zxAuthToken).filter { it.isNotEmpty() }
    val builder = actualRequest.newBuilder()
      .header(HttpHeader.USER_AGENT, ZxAuthConfig.getUserAgent())
      .header(HttpHeader.X_DEVICE_ID, deviceUtils.deviceId)
      .header(HttpHeader.X_DEVICE_MODEL, deviceUtils.deviceModel)
      .header(HttpHeader.X_SERVICE, HttpHeader.MOBILE_APP)
    if (cookies.isNotEmpty()) {
      builder.header(HttpHeader.COOKIE, cookies.joinToString("; "))
    }
    return chain.proceed(builder.build())
  }
}

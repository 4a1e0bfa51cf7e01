/*
 * Declares the Retrofit suspend POST calls to the Zimbra SOAP service, each taking a typed body
 * wrapped in ZimbraBase. The three calls with fixed paths resolve against the client's base URL,
 * while checkServer takes its full address at call time so any server can be targeted.
 */
package com.jalretia.zextrasauth.data.remote.zimbra

import com.jalretia.zextrasauth.data.models.requests.zimbra.ZimbraBase
import com.jalretia.zextrasauth.data.models.requests.zimbra.ZimbraCheckLicense
import com.jalretia.zextrasauth.data.models.requests.zimbra.ZimbraGetInfo
import com.jalretia.zextrasauth.data.models.requests.zimbra.ZimbraLogin
import com.jalretia.zextrasauth.data.models.results.zimbra.ZimbraGetInfoResponse
import com.jalretia.zextrasauth.data.models.results.zimbra.ZimbraLoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ZimbraApi {
  @POST("/service/soap/AuthRequest")
  suspend fun login(
    @Body zimbraBase: ZimbraBase<ZimbraLogin>
  ): Response<ZimbraLoginResponse>

  @POST("/service/soap/GetInfoRequest")
  suspend fun getInfo(
    @Body zimbraBase: ZimbraBase<ZimbraGetInfo>
  ): Response<ZimbraGetInfoResponse>

  /**
   * Posts to the same path as getInfo but with a different body type, and ignores the response
   * body.
   */
  @POST("/service/soap/GetInfoRequest")
  suspend fun checkLicense(
    @Body zimbraBase: ZimbraBase<ZimbraCheckLicense>
  ): Response<Unit>

  @POST
  suspend fun checkServer(
    @Url url: String,
    @Body zimbraBase: ZimbraBase<ZimbraGetInfo>
  ): Response<Unit>
}

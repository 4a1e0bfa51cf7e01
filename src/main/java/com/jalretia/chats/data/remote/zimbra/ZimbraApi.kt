/*
 * Retrofit POST endpoints that wrap each request in ZimbraBase and return either account info or
 * GalUser matches for an autocomplete query; the leading slash resolves each path from the base
 * URL's host root.
 */
package com.jalretia.chats.data.remote.zimbra

import com.jalretia.chats.data.models.requests.ZimbraAutoCompleteGal
import com.jalretia.chats.data.models.requests.ZimbraBase
import com.jalretia.chats.data.models.requests.ZimbraGetInfo
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.data.models.results.GetInfoResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ZimbraApi {
  @POST("/service/soap/GetInfoRequest")
  suspend fun getInfo(@Body request: ZimbraBase<ZimbraGetInfo>): Response<GetInfoResponse>

  @POST("/service/soap/AutoCompleteGalRequest")
  suspend fun fetchGals(@Body request: ZimbraBase<ZimbraAutoCompleteGal>): Response<List<GalUser>>
}

/*
 * Contract for reading account info and searching GalUser entries by query, with each call
 * reporting its outcome as a Result.
 */
package com.jalretia.chats.data.remote.zimbra

import com.jalretia.chats.core.Result
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.data.models.results.GetInfoResponse

interface ZimbraDataSource {
  suspend fun getInfo(): Result<GetInfoResponse>

  suspend fun fetchGals(query: String): Result<List<GalUser>>
}

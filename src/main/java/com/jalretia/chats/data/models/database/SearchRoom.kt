/*
 * Search result entry. `toGalUser` passes uuid, subtitle (or an empty string) and title
 * positionally. `toRoom` fetches the stored room with that uuid.
 */
package com.jalretia.chats.data.models.database

import com.jalretia.chats.data.local.RoomDao
import com.jalretia.chats.data.models.results.GalUser
import javax.inject.Inject

class SearchRoom @Inject constructor(
  private val roomDao: RoomDao,
  val uuid: String,
  val title: String,
  val subtitle: String?,
  val imageURL: String? = null,
  var isSelected: Boolean = false
) {
  fun toGalUser(): GalUser = GalUser(uuid, subtitle ?: "", title)
  fun toRoom(): Room? = roomDao.get(uuid)
}

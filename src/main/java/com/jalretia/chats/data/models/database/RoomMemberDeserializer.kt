/*
 * Gson deserializer that builds a `RoomMember` from JSON holding `userId` and `owner`. A locally
 * stored user is attached as an unmanaged copy. An unknown id gets a new `User` carrying only that
 * id. A local Realm instance is opened around the user lookup.
 */
package com.jalretia.chats.data.models.database

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jalretia.chats.data.local.RealmManager
import com.jalretia.chats.data.local.UserDao
import java.lang.reflect.Type

class RoomMemberDeserializer(
  private val userDao: UserDao,
  private val realmManager: RealmManager
) : JsonDeserializer<RoomMember?> {
  override fun deserialize(
    json: JsonElement?,
    typeOfT: Type?,
    context: JsonDeserializationContext?
  ): RoomMember? {
    realmManager.openLocalInstance()
    val jsonObject: JsonObject = json?.asJsonObject ?: return null
    val userID: String = jsonObject["userId"].asString
    val roomMember = RoomMember()
    val user: User? = userDao.get(userID)
    if (user != null) {
      roomMember.user = user.realm.copyFromRealm(user)
    } else {
      val stubUser = User().apply { id = userID }
      roomMember.user = stubUser
    }
    roomMember.owner = jsonObject["owner"].asBoolean

    realmManager.closeLocalInstance()
    return roomMember
  }
}

/*
 * Turns a GetInfo JSON reply into a GetInfoResponse by walking Body, GetInfoResponse, attrs and
 * _attrs, then reading each chat setting from that innermost object by the keys in Attributes.
 * Booleans, ints and strings are copied as they are, the two size limits are multiplied by 1024,
 * and the two time limits are mapped through MessageTimeLimits to integers. A null input, or a
 * missing GetInfoResponse or _attrs object, yields null instead of a response.
 */
package com.jalretia.chats.data.models.results

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class ZimbraGetInfoResponseDeserializer : JsonDeserializer<GetInfoResponse> {
  override fun deserialize(
    json: JsonElement?,
    typeOfT: Type?,
    context: JsonDeserializationContext
  ): GetInfoResponse? {
    // Gson may pass a null element; that gives a null result rather than an exception.
    val jsonObject = json?.asJsonObject ?: return null
    val body = jsonObject.get("Body").asJsonObject
    val getInfoResponse = body.get("GetInfoResponse") ?: return null
    val attrs = getInfoResponse.asJsonObject.get("attrs").asJsonObject
    // The settings sit in _attrs, nested inside attrs; without that object there is nothing to
    // read, so the whole result is null.
    val attributes = attrs.get(Attributes.VALUE)?.asJsonObject
    if (attributes == null) return null
    // Helper for the two size keys: a missing element stays null, otherwise the integer is scaled
    // by 1024, so 5 becomes 5120.
    fun JsonElement?.megabytesToKilobytes(): Int? {
      return this?.asInt?.let { it * 1024 }
    }
    // Each field is null when its key is absent from _attrs.
    return GetInfoResponse(
      carbonioWscShowMessageReads = attributes.get(Attributes.CARBONIO_WSC_SHOW_MESSAGE_READS)?.asBoolean,
      carbonioWscShowUsersPresence = attributes.get(Attributes.CARBONIO_WSC_SHOW_USERS_PRESENCE)?.asBoolean,
      carbonioWscVirtualBackgroundEnabled = attributes.get(Attributes.CARBONIO_WSC_VIRTUAL_BACKGROUND_ENABLED)?.asBoolean,
      carbonioWscVideoCallEnabled = attributes.get(Attributes.CARBONIO_WSC_VIDEO_CALL_ENABLED)?.asBoolean,
      carbonioWscRecordingEnabled = attributes.get(Attributes.CARBONIO_WSC_RECORDING_ENABLED)?.asBoolean,
      carbonioWscGroupChatCreation = attributes.get(Attributes.CARBONIO_WSC_GROUP_CHAT_CREATION)?.asBoolean,
      carbonioWscPrivateChatCreation = attributes.get(Attributes.CARBONIO_WSC_PRIVATE_CHAT_CREATION)?.asBoolean,
      carbonioWscAttachmentUpload = attributes.get(Attributes.CARBONIO_WSC_ATTACHMENT_UPLOAD)?.asBoolean,
      carbonioWscMessageDeleteTimeLimit = attributes.get(Attributes.CARBONIO_WSC_MESSAGE_DELETE_TIME_LIMIT)?.asString?.let { MessageTimeLimits.fromValue(it).timeValue },
      carbonioWscMessageEditTimeLimit = attributes.get(Attributes.CARBONIO_WSC_MESSAGE_EDIT_TIME_LIMIT)?.asString?.let { MessageTimeLimits.fromValue(it).timeValue },
      carbonioWscMaxGroupMembers = attributes.get(Attributes.CARBONIO_WSC_MAX_GROUP_MEMBERS)?.asInt,
      carbonioWscMaxRoomPictureSize = attributes.get(Attributes.CARBONIO_WSC_MAX_ROOM_PICTURE_SIZE_MB).megabytesToKilobytes(),
      carbonioWscMaxAttachmentSize = attributes.get(Attributes.CARBONIO_WSC_MAX_ATTACHMENT_SIZE_MB).megabytesToKilobytes(),
      carbonioWscVirtualBackgroundPath = attributes.get(Attributes.CARBONIO_WSC_VIRTUAL_BACKGROUND_PATH)?.asString
    )
  }

  /**
   * JSON keys looked up in the _attrs object; the two *_MB keys are the ones that go through the
   * 1024 scaling.
   */
  object Attributes {

    const val CARBONIO_WSC_SHOW_MESSAGE_READS = "carbonioWscShowMessageReads"
    const val CARBONIO_WSC_SHOW_USERS_PRESENCE = "carbonioWscShowUsersPresence"
    const val CARBONIO_WSC_VIRTUAL_BACKGROUND_ENABLED = "carbonioWscVirtualBackgroundEnabled"
    const val CARBONIO_WSC_VIDEO_CALL_ENABLED = "carbonioWscVideoCallEnabled"
    const val CARBONIO_WSC_RECORDING_ENABLED = "carbonioWscRecordingEnabled"
    const val CARBONIO_WSC_GROUP_CHAT_CREATION = "carbonioWscGroupChatCreation"
    const val CARBONIO_WSC_PRIVATE_CHAT_CREATION = "carbonioWscPrivateChatCreation"
    const val CARBONIO_WSC_ATTACHMENT_UPLOAD = "carbonioWscAttachmentUpload"
    const val CARBONIO_WSC_MESSAGE_DELETE_TIME_LIMIT = "carbonioWscMessageDeleteTimeLimit"
    const val CARBONIO_WSC_MESSAGE_EDIT_TIME_LIMIT = "carbonioWscMessageEditTimeLimit"
    const val CARBONIO_WSC_MAX_GROUP_MEMBERS = "carbonioWscMaxGroupMembers"
    const val CARBONIO_WSC_MAX_ROOM_PICTURE_SIZE_MB = "carbonioWscMaxRoomPictureSize"
    const val CARBONIO_WSC_MAX_ATTACHMENT_SIZE_MB = "carbonioWscMaxAttachmentSize"
    const val CARBONIO_WSC_VIRTUAL_BACKGROUND_PATH = "carbonioWscVirtualBackgroundPath"

    const val VALUE = "_attrs"
  }

  /**
   * Maps the string codes read for the delete and edit limits to integers; for example "10m" gives
   * timeValue 10.
   */
  enum class MessageTimeLimits(val key:String,val timeValue:Int) {
    TIME_0("0m",0),
    TIME_5("5m",5),
    TIME_10("10m",10),
    TIME_30("30m",30),
    ;

    companion object{
      fun fromValue(value:String):MessageTimeLimits{
        // Needs an exact string match; a code not listed here, such as "15m", makes first throw
        // NoSuchElementException and ends the whole deserialization.
        return entries.first{it.key==value}
      }
    }
  }

}

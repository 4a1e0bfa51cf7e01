package com.jalretia.chats.data.models.results

/**
 * The chat settings of the account's GetInfo, named as the server's attributes; null when the
 * attribute was not sent. Sizes are in KB, time limits in minutes.
 */
data class GetInfoResponse(
  val carbonioWscShowMessageReads: Boolean?,
  val carbonioWscShowUsersPresence: Boolean?,
  val carbonioWscVirtualBackgroundEnabled: Boolean?,
  val carbonioWscVideoCallEnabled: Boolean?,
  val carbonioWscRecordingEnabled: Boolean?,
  val carbonioWscGroupChatCreation: Boolean?,
  val carbonioWscPrivateChatCreation: Boolean?,
  val carbonioWscAttachmentUpload: Boolean?,
  val carbonioWscMessageDeleteTimeLimit: Int?,
  val carbonioWscMessageEditTimeLimit: Int?,
  val carbonioWscMaxGroupMembers: Int?,
  val carbonioWscMaxRoomPictureSize: Int?,
  val carbonioWscMaxAttachmentSize: Int?,
  val carbonioWscVirtualBackgroundPath: String?
)

/*
 * Builds the navigation actions that leave the room screen. Each factory in the companion returns
 * a NavDirections whose action id picks the destination. Its arguments Bundle carries the given
 * values under fixed string keys, so the destination must read them back by the same names.
 */
package com.jalretia.chats.screens.room

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalretia.chats.R

/**
 * The constructor is private and the action classes are private, so callers only use the
 * companion's factories and only see the NavDirections type.
 */
class RoomFragmentDirections private constructor() {
  /**
   * composerText and replyId default to null, and they are still written into the bundle, as null
   * values, when they are not given.
   */
  private data class ActionRoomFragmentToUploadPreviewFragment(
    val roomId: String,
    val paths: Array<String>,
    val composerText: String? = null,
    val replyId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_roomFragment_to_uploadPreviewFragment

    /**
     * The getter builds a new Bundle on every read, so changing the returned bundle does not
     * change the action.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        result.putStringArray("paths", this.paths)
        result.putString("composerText", this.composerText)
        result.putString("replyId", this.replyId)
        return result
      }
  }

  private data class ActionRoomFragmentToRoomDetailsFragment(val roomId: String) : NavDirections {
    override val actionId: Int = R.id.action_roomFragment_to_roomDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        return result
      }
  }

  private data class ActionRoomFragmentToMessageActionsBottomSheetFragment(val messageId: String) :
    NavDirections {
    override val actionId: Int = R.id.action_roomFragment_to_messageActionsBottomSheetFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("messageId", this.messageId)
        return result
      }
  }

  companion object {
    fun actionRoomFragmentToUploadPreviewFragment(
      roomId: String,
      paths: Array<String>,
      composerText: String? = null,
      replyId: String? = null
    ): NavDirections = ActionRoomFragmentToUploadPreviewFragment(roomId, paths, composerText, replyId)

    fun actionRoomFragmentToRoomDetailsFragment(roomId: String): NavDirections =
      ActionRoomFragmentToRoomDetailsFragment(roomId)

    fun actionRoomFragmentToMessageActionsBottomSheetFragment(messageId: String): NavDirections =
      ActionRoomFragmentToMessageActionsBottomSheetFragment(messageId)

    /**
     * The attachment picker takes no arguments, so the library's ActionOnlyNavDirections serves;
     * it carries just the action id and an empty arguments bundle.
     */
    fun actionRoomFragmentToAttachmentPickerBottomSheetFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_roomFragment_to_attachmentPickerBottomSheetFragment)
  }
}

/*
 * Builds the NavDirections for the two actions that leave the message actions sheet, one to a room
 * screen and one to a search screen. The constructor and both action classes are private, so the
 * companion factories are the only way to get these objects. Each object pairs a fixed action id
 * with a Bundle that is rebuilt on every read of arguments.
 */
package com.jalretia.chats.screens.messageactions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalretia.chats.R
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.screens.searchlist.SearchViewModel
import com.jalretia.chats.screens.searchlist.SearchViewModel.ActionType
import java.io.Serializable

class MessageActionsBottomSheetFragmentDirections private constructor() {
  private data class ActionMessageActionsBottomSheetFragmentToRoomFragment(
    val roomId: String? = null,
    val userId: String? = null,
    val gal: GalUser? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_messageActionsBottomSheetFragment_to_roomFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // roomId and userId are always written, so a null value is stored under its key instead of
      // the key being left out.
      result.putString("roomId", this.roomId)
      result.putString("userId", this.userId)
      // GalUser is stored as Parcelable if it implements it, otherwise as Serializable; if it is
      // neither, gal is silently left out of the bundle, unlike actionType below, which throws.
      if (Parcelable::class.java.isAssignableFrom(GalUser::class.java)) {
        result.putParcelable("gal", this.gal as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GalUser::class.java)) {
        result.putSerializable("gal", this.gal as Serializable?)
      }
      return result
    }
  }

  private data class ActionMessageActionsBottomSheetFragmentToSearchFragment(
    val actionType: SearchViewModel.ActionType,
    val fwdMessageId: String? = null,
    val starterRoomId: String? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_messageActionsBottomSheetFragment_to_searchFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // actionType is non-null and required. If its type is neither Parcelable nor Serializable,
      // reading arguments throws UnsupportedOperationException rather than building a partial
      // bundle.
      if (Parcelable::class.java.isAssignableFrom(ActionType::class.java)) {
        result.putParcelable("actionType", this.actionType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ActionType::class.java)) {
        result.putSerializable("actionType", this.actionType as Serializable)
      } else {
        throw UnsupportedOperationException(ActionType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      result.putString("fwdMessageId", this.fwdMessageId)
      result.putString("starterRoomId", this.starterRoomId)
      return result
    }
  }

  companion object {
    /**
     * All three arguments default to null, so a caller can pass any subset of them, for example
     * only userId.
     */
    fun actionMessageActionsBottomSheetFragmentToRoomFragment(
      roomId: String? = null,
      userId: String? = null,
      gal: GalUser? = null
    ): NavDirections = ActionMessageActionsBottomSheetFragmentToRoomFragment(roomId, userId, gal)

    fun
        /**
         * Only actionType has no default and must be given; fwdMessageId and starterRoomId default
         * to null.
         */
        actionMessageActionsBottomSheetFragmentToSearchFragment(actionType: ActionType,
        fwdMessageId: String? = null, starterRoomId: String? = null): NavDirections =
        ActionMessageActionsBottomSheetFragmentToSearchFragment(actionType, fwdMessageId,
        starterRoomId)
  }
}

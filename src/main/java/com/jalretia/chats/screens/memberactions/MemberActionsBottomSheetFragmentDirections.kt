/*
 * Builds the navigation action from the member-actions sheet to the room screen. Callers reach it
 * only through the companion factory, because the outer constructor is private. The factory
 * returns a NavDirections whose action id and argument Bundle tell navigation where to go and what
 * to pass. All three arguments are optional.
 */
package com.jalretia.chats.screens.memberactions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalretia.chats.R
import com.jalretia.chats.data.models.results.GalUser
import java.io.Serializable

class MemberActionsBottomSheetFragmentDirections private constructor() {
    private data class ActionMemberActionsBottomSheetFragmentToRoomFragment(
        val roomId: String? = null,
        val userId: String? = null,
        val gal: GalUser? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_memberActionsBottomSheetFragment_to_roomFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("roomId", this.roomId)
                result.putString("userId", this.userId)
                // The storage method is chosen at runtime from GalUser's type. Parcelable is
                // checked first, so a type that implements both is stored as Parcelable. A type
                // that implements neither leaves "gal" out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(GalUser::class.java)) {
                    result.putParcelable("gal", this.gal as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GalUser::class.java)) {
                    result.putSerializable("gal", this.gal as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionMemberActionsBottomSheetFragmentToRoomFragment(
            roomId: String? = null,
            userId: String? = null,
            gal: GalUser? = null
        ): NavDirections = ActionMemberActionsBottomSheetFragmentToRoomFragment(
            roomId, userId, gal)
    }
}

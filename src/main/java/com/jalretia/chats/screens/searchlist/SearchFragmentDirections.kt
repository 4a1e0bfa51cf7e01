/*
 * Builds the navigation action that leads from the search screen to the room screen. It carries an
 * optional room id, user id and GalUser. The private constructor leaves the companion factory as
 * the only entry point. The factory returns a private NavDirections, which supplies the action id
 * and packs the three values into a Bundle.
 */
package com.jalretia.chats.screens.searchlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalretia.chats.R
import com.jalretia.chats.data.models.results.GalUser
import java.io.Serializable

class SearchFragmentDirections private constructor() {
    private data class ActionForwardSearchFragmentToRoomFragment(
        val roomId: String? = null,
        val userId: String? = null,
        val gal: GalUser? = null,
    ) : NavDirections {
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("roomId", this.roomId)
                result.putString("userId", this.userId)
                // gal may be null, and the nullable casts pass null through. If GalUser implements
                // neither interface, gal is silently left out of the bundle, whereas the search
                // arguments throw in that case.
                if (Parcelable::class.java.isAssignableFrom(GalUser::class.java)) {
                    result.putParcelable("gal", this.gal as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GalUser::class.java)) {
                    result.putSerializable("gal", this.gal as Serializable?)
                }

                return result
            }

        /**
         * The navigation graph uses this id to pick the destination. The bundle above supplies
         * that destination's arguments.
         */
        override val actionId: Int
            get() = R.id.action_forwardSearchFragment_to_roomFragment
    }

    companion object {
        fun actionForwardSearchFragmentToRoomFragment(
            roomId: String? = null,
            userId: String? = null,
            gal: GalUser? = null,
        ): NavDirections = ActionForwardSearchFragmentToRoomFragment(roomId, userId, gal)
    }
}

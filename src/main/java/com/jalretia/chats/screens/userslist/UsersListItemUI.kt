/*
 * Holds the users list screen's display state, such as the group size limit, the title resource
 * and which controls show, and turns the selection count into counter text.
 */
package com.jalretia.chats.screens.userslist

import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.data.models.results.GalUser

data class UsersListItemUI(
    val maxGroupMembers: Int,
    val actionTypeTitle: Int,
    val createNewGroupVisible: Boolean,
    val canSelectMultipleUsers: Boolean,
    var showPreviousMessagesSwitchVisible: Boolean,
    var showPreviousMessagesIsChecked: Boolean = false,
    var usersCount: Int = 1,
    var galUsersItems: List<GalUser>?,
    var placeholderVisible: Boolean = false,
    var confirmationFabVisible: Boolean = false
) {

    fun getUsersCounterText(): String {
        val context = ChatsApplication.context
        val counterText = context.getString(R.string.select_users_counter)
        // Fills the template with usersCount and then maxGroupMembers, so 3 selected with a limit
        // of 10 gives 3 and 10 in that order.
        return String.format(
            counterText,
            usersCount,
            maxGroupMembers
        )
    }
}

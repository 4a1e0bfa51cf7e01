/*
 * Realm-stored chat user whose enum-like fields are kept as private strings behind typed
 * accessors, with display text built from app string resources through ChatsApplication.context.
 * Presence and lastActivity together decide the online or last-seen line, while name, email and
 * the caller's current-user id decide the display name.
 */
package com.jalretia.chats.data.models.database

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.utils.DateUtils
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import org.jivesoftware.smack.packet.Presence

@Keep
open class User : RealmObject() {

    enum class Type(val value: String) {
        INTERNAL("internal"),
        GUEST("guest");

        companion object {

            /**
             * Unknown values, and the empty string the getter passes for a null field, fall back
             * to INTERNAL.
             */
            fun fromValue(value: String) : Type{
                return values().find { it.value == value } ?: INTERNAL
            }

        }

    }

    @PrimaryKey
    var id = ""
    var name: String? = null
    var email: String? = null
    var lastActivity: Date? = null
    var pictureUpdatedAt: Date? = null

    @SerializedName("type")
    private var _type: String? = null

    var type: Type
        get() = Type.fromValue(_type?:"")
        set(value) {
            _type = value.value
        }

    private var statusMessage: String? = null

    private var _presenceType: String? = null
    /**
     * Reads back the string the setter wrote; a null field reads as unavailable.
     */
    var presenceType: Presence.Type
        get() = Presence.Type.valueOf(_presenceType ?: Presence.Type.unavailable.toString())
        set(value) {
            _presenceType = value.toString()
        }

    val onlineStatusText: String?
        get() {
            var statusToShow: String? = null

            // Any presence other than available shows last seen; without lastActivity the result
            // is null, not the unformatted template.
            if (presenceType != Presence.Type.available) {
                statusToShow = ChatsApplication.context.getString(
                    R.string.last_seen_datevalue
                )
                val lastSeen = lastActivity?.let { with(DateUtils) { it.getText(ChatsApplication.context, DateUtils.DateType.SUBTITLE_TIME) } }
                if (lastSeen != null) {
                    statusToShow = String.format(statusToShow, lastSeen)
                }else{
                    statusToShow = null
                }
            } else {
                statusToShow = ChatsApplication.context.getString(
                    R.string.online_user_status
                )
            }
            return statusToShow
        }

    /**
     * False always yields null; true yields statusMessage, or the default status string when it is
     * null or empty.
     */
    fun getStatus(canShowUserStatus : Boolean) : String?{
        return if(canShowUserStatus){
            if(!statusMessage.isNullOrEmpty()) statusMessage
            else ChatsApplication.context.getString(R.string.default_status)
        }else{
            null
        }
    }

    /**
     * Relative path, e.g. id "42" gives /services/chats/users/42/picture; null until a picture
     * timestamp exists.
     */
    fun getImageEndpoint(): String? {
        return if(pictureUpdatedAt != null){
            "/services/chats/users/${id}/picture"
        }else{
            null
        }
    }

    fun isGuest() : Boolean = type == Type.GUEST

    fun isOnline(canSeeUsersPresence : Boolean) = canSeeUsersPresence && presenceType == Presence.Type.available

    /**
     * Order matters: "you" only when evaluateCurrentUser is set and the ids match, then a
     * non-empty name, then email, else the anonymous label.
     */
    fun getDisplayName(evaluateCurrentUser: Boolean = false, currentUserId : String? = null) : String =
        when {
            (evaluateCurrentUser && id == currentUserId) -> ChatsApplication.context.getString(R.string.you)
            !name.isNullOrEmpty() -> name!!
            !email.isNullOrEmpty() -> email!!
            else -> ChatsApplication.context.getString(R.string.anonymous_user)
        }

}

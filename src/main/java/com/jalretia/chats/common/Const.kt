/*
 * Holds the app's fixed values as compile-time constants, grouped by concern in nested objects:
 * preference file names and keys, HTTP header names, notification channel ids and a few numeric
 * limits. Because each is a const val, its value is copied into every place that uses it at
 * compile time, so callers hold the literal rather than looking it up.
 */
package com.jalretia.chats.common

object Const {

    object Settings {
        const val SUPPORT_MAIL = "support@chatvendor.example"
    }

    object Messages {
        const val MAX_MESSAGES_MAM = 50
    }

    object Preferences {
        /**
         * The two file names differ, so theme settings and the other preferences are kept under
         * separate names. Every other value in Preferences, including those in the nested objects,
         * is a key, not a file name.
         */
        const val PREFS_FILENAME = "com.jalretia.chats.prefs"
        const val THEME_PREFS_FILENAME = "com.jalretia.chats.theme.prefs"
        const val FIREBASE_TOKEN = "firebase_token"
        const val QUEUE_ID = "queue_id"
        /**
         * Ends with an underscore, so it reads as the start of a key that is completed with
         * further text rather than as a whole key.
         */
        const val DRAFT_PREFIX = "draft_"
        const val THEME_PREF = "theme_pref"
        const val LAST_SECURE_DATE = "last_secure_date_pref"
        const val FIREBASE_TOKEN_ID = "firebase_token_id"
        const val FIREBASE_TOKEN_PASSED = "firebase_token_passed"
        const val LOGIN_SUCCESS = "login_success"
        /**
         * From here on the keys are camelCase, while those above are snake_case. The string itself
         * is the key, so its spelling must stay exactly as it is, or values stored under it are no
         * longer found.
         */
        const val MAX_ATTACHMENT_SIZE_IN_KB = "maxAttachmentSizeInKb"
        const val MAX_GROUP_MEMBERS = "maxGroupMembers"
        const val CAN_VIDEO_CALL = "canVideoCall"
        const val CAN_VIDEO_CALL_RECORD = "canVideoCallRecord"
        const val CAN_USE_VIRTUAL_BACKGROUND = "canUseVirtualBackground"
        const val VIRTUAL_BACKGROUND_PATH = "wscVirtualBackgroundPath"
        const val CAN_EDIT_USER_PROFILE_IMAGE = "canEditUserProfileImage"
        const val MAX_ROOM_IMAGE_SIZE_IN_KB = "maxRoomImageSizeInKb"
        const val CAN_CREATE_PRIVATE_CHAT = "createPrivateChat"
        const val CAN_CREATE_GROUP_CHAT = "createGroupChat"
        const val CAN_SEE_USERS_PRESENCE = "canSeeUsersPresence"
        const val CAN_SEE_MESSAGE_READS = "canSeeMessageReads"
        const val CAN_ATTACHMENT_UPLOAD = "canAttachmentUpload"
        const val DELETE_MESSAGE_TIME_LIMIT_IN_MINUTES = "deleteMessageTimeLimitInMinutes"
        const val EDIT_MESSAGE_TIME_LIMIT_IN_MINUTES = "editMessageTimeLimitInMinutes"
        const val CAN_WORKSPACES = "canWorkspaces"


        /**
         * The nested objects only group names in Kotlin. Their values are plain strings in the
         * same key space as the keys above, so they must not repeat any of them.
         */
        object ConfirmationDialog {
            const val SHOW_ALERT_TO_REMOVE_MEMBER = "showAlertToRemoveMember"
            const val SHOW_ALERT_TO_DELETE_GROUP = "showAlertToDeleteGroup"
            const val SHOW_ALERT_TO_LEAVE_GROUP = "showAlertToLeaveGroup"
        }

        object Videocall {
            const val MIC_ENABLED_START = "micEnabledStart"
            const val CAMERA_ENABLED_START = "cameraEnabledStart"
            const val CAMERA_ORIENTATION_START = "cameraOrientationStart"
        }
    }

    object HttpHeader {
        /**
         * Standard HTTP header names; HTTP matches header names without regard to case.
         */
        const val CONTENT_TYPE = "Content-Type"
        const val CONTENT_LENGTH = "Content-Length"
        const val COOKIE = "Cookie"
    }

    object NotificationChannels {
        /**
         * On Android a notification channel is identified by its id string, so changing one of
         * these values creates a new channel rather than renaming the old one.
         */
        const val NOTIFICATION_ONE_TO_ONE_CHANNEL_ID = "com.jalretia.chats.notifications.onetoone.channel"
        const val NOTIFICATION_GROUP_CHANNEL_ID = "com.jalretia.chats.notifications.group.channel"
        const val NOTIFICATION_TEMPORARY_CHANNEL_ID = "com.jalretia.chats.notifications.temporary.channel"
        const val NOTIFICATION_UPLOAD_CHANNEL_ID = "com.jalretia.chats.notifications.upload.channel"
        const val NOTIFICATION_DOWNLOAD_CHANNEL_ID = "com.jalretia.chats.notifications.download.channel"
    }

    /**
     * Sits directly on Const rather than in a nested group, so it is referenced as
     * Const.MAX_DOCUMENT_SELECTABLE.
     */
    const val MAX_DOCUMENT_SELECTABLE = 10
}

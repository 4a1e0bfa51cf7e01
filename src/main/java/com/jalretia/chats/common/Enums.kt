/*
 * Collects small enums that pair each constant with the values other code needs. AppTheme gives
 * each theme a localized title and description plus an AppCompatDelegate night mode, and getThemes
 * picks which themes to offer on the running Android version. Camera links a numeric value, a
 * CameraX lens-facing constant and a string resource id. The other two enums map names to HTTP
 * status codes and to status strings.
 */
package com.jalretia.chats.common

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.camera.core.CameraSelector
import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication

object Enums {

    enum class AppTheme(val title: String, val description: String, val value: Int) {

        /**
         * Titles and descriptions are read from ChatsApplication.context once, when the enum class
         * is first initialized. The strings therefore stay in the language active at that moment,
         * and the context must already be set by then.
         */
        LIGHT(
            title = ChatsApplication.context.getString(R.string.light_theme_name),
            description = ChatsApplication.context.getString(R.string.light_theme),
            AppCompatDelegate.MODE_NIGHT_NO
        ),
        DARK(
            title = ChatsApplication.context.getString(R.string.dark_theme_name),
            description = ChatsApplication.context.getString(R.string.dark_theme),
            AppCompatDelegate.MODE_NIGHT_YES
        ),
        SET_BY_BATTERY_SAVER(
            title = ChatsApplication.context.getString(R.string.default_battery_saver_theme_name),
            description = ChatsApplication.context.getString(R.string.battery_saver_theme_description),
            AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
        ),
        SYSTEM_DEFAULT(
            title = ChatsApplication.context.getString(R.string.system_default_theme_name),
            description = ChatsApplication.context.getString(R.string.system_default_theme_description),
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        );


        companion object {
            // Up to API 27 the battery saver option is offered, newer versions offer the system default instead
            fun getThemes(): List<AppTheme> {
                // Declaration order is kept: on API 27 this returns LIGHT, DARK,
                // SET_BY_BATTERY_SAVER, and on API 28 or later it returns LIGHT, DARK,
                // SYSTEM_DEFAULT.
                return values().filterNot { theme ->
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                        theme == SYSTEM_DEFAULT
                    } else {
                        theme == SET_BY_BATTERY_SAVER
                    }
                }
            }
        }
    }

    /**
     * Each code is the numeric HTTP status matching its name.
     */
    enum class ResponseErrorCodes(val code: Int) {
        UNAUTHORIZED(401),
        PAYMENT_REQUIRED(402),
        FORBIDDEN(403),
        NOT_FOUND(404)
    }

    enum class WritingStatus(val value: String) {
        WRITING("composing"),
        PAUSE("paused")
    }

    /**
     * Unlike AppTheme, title holds a string resource id, not resolved text. Here value matches the
     * ordinal: 0 for FRONT and 1 for BACK.
     */
    enum class Camera(val value: Int, val cameraSelector: Int, val title: Int) {
        FRONT(
            value = 0,
            cameraSelector = CameraSelector.LENS_FACING_FRONT,
            title = R.string.camera_front
        ),
        BACK(
            value = 1,
            cameraSelector = CameraSelector.LENS_FACING_BACK,
            title = R.string.camera_back
        )

    }

}

/*
 * Gathers the constant strings and limits the auth library shares: HTTP header names, preference
 * keys for auth data and branding, the preferences file name and a version ceiling.
 */
package com.jalretia.zextrasauth.common

object Const {
    object HttpHeader {
        /**
         * Lower case, unlike the other names here; HTTP header names are case-insensitive, so
         * matching still works.
         */
        const val SET_COOKIE = "set-cookie"
        const val COOKIE = "Cookie"
        const val X_DEVICE_ID = "X-Device-Id"
        const val X_DEVICE_MODEL = "X-Device-Model"
        const val X_SERVICE = "X-Service"
        const val USER_AGENT = "User-Agent"
        const val MOBILE_APP = "MobileApp"
    }

    object Preferences {
        object ZxAuth {
            const val SERVER = "server"
            const val EMAIL = "email"
            const val PASSWORD = "password"
            const val SYSTEM_TYPE = "system_type"
            const val ZM_AUTH_TOKEN = "zm_auth_token"
            const val ZX_AUTH_TOKEN = "zx_auth_token"
            const val USER_UUID = "user_uuid"
            const val ZX_AUTH_API_VERSION = "auth_api_version"
            const val NAME = "name"
            const val LOGIN_SUCCESS = "login_success"
            const val LOGIN_WITH_QR_CODE = "login_with_qr_code"
            const val RETRY_LOGIN_WITH_QR_CODE = "retry_login_with_qr_code"
            const val SCREEN_LOCK_REQUIRED = "screen_lock_required"
        }

        /**
         * Unlike the ZxAuth keys, these keys carry a "_pref" suffix.
         */
        object Whitelabeling {
            const val LOGO_URL = "logo_url_pref"
            const val PRIMARY_COLOR_HEX = "primary_color_hex_pref"
        }
    }

    object General {
        /**
         * Name of the preferences file.
         */
        const val PREFS_FILENAME = "com.jalretia.zextrasauth.prefs"
        /**
         * Numeric upper bound on the auth API version.
         */
        const val JALRETIA_AUTH_MAX_VERSION_SUPPORTED = 3
    }
}

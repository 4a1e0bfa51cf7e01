/*
 * Persists the login session and branding settings in one private SharedPreferences file. Each
 * property reads the store on get and writes with apply on set, so later reads through this
 * instance see the new value at once while the disk write happens asynchronously.
 * isBasicLoginDataSet checks whether a usable session is present. clearUserData drops the identity
 * fields, and clearAll wipes everything except two values.
 */
package com.jalretia.zextrasauth.data.local

import android.content.Context
import android.content.SharedPreferences
import com.jalretia.zextrasauth.data.models.SystemType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PreferencesDao @Inject constructor(
  @ApplicationContext private val context: Context
) {
  /**
   * MODE_PRIVATE keeps the file readable only by this app.
   */
  private var sharedPreferences: SharedPreferences =
    context.getSharedPreferences("com.jalretia.zextrasauth.prefs", Context.MODE_PRIVATE)

  var userUUID: String
    get() = sharedPreferences.getString(USER_UUID, "")!!
    set(value) {
      sharedPreferences.edit().putString(USER_UUID, value).apply()
    }

  var email: String
    get() = sharedPreferences.getString(EMAIL, "")!!
    set(value) {
      sharedPreferences.edit().putString(EMAIL, value).apply()
    }

  var server: String
    get() = sharedPreferences.getString(SERVER, "")!!
    set(value) {
      sharedPreferences.edit().putString(SERVER, value).apply()
    }

  var fullName: String
    get() = sharedPreferences.getString(NAME, "")!!
    set(value) {
      sharedPreferences.edit().putString(NAME, value).apply()
    }

  var loginWithQRCode: Boolean
    get() = sharedPreferences.getBoolean(LOGIN_WITH_QR_CODE, false)
    set(value) {
      sharedPreferences.edit().putBoolean(LOGIN_WITH_QR_CODE, value).apply()
    }

  /**
   * Defaults to true when never set, unlike loginWithQRCode, which defaults to false.
   */
  var retryLoginWithQRCode: Boolean
    get() = sharedPreferences.getBoolean(RETRY_LOGIN_WITH_QR_CODE, true)
    set(value) {
      sharedPreferences.edit().putBoolean(RETRY_LOGIN_WITH_QR_CODE, value).apply()
    }

  var zxAuthToken: String
    get() = sharedPreferences.getString(ZX_AUTH_TOKEN, "")!!
    set(value) {
      sharedPreferences.edit().putString(ZX_AUTH_TOKEN, value).apply()
    }

  var zmAuthToken: String
    get() = sharedPreferences.getString(ZM_AUTH_TOKEN, "")!!
    set(value) {
      sharedPreferences.edit().putString(ZM_AUTH_TOKEN, value).apply()
    }

  /**
   * Reads as 1 until a version is stored.
   */
  var zxAuthApiVersion: Int
    get() = sharedPreferences.getInt(ZX_AUTH_API_VERSION, 1)
    set(value) {
      sharedPreferences.edit().putInt(ZX_AUTH_API_VERSION, value).apply()
    }

  var screenLockRequired: Boolean
    get() = sharedPreferences.getBoolean(SCREEN_LOCK_REQUIRED, false)
    set(value) {
      sharedPreferences.edit().putBoolean(SCREEN_LOCK_REQUIRED, value).apply()
    }

  var systemType: SystemType?
    get() = SystemType.values().find {
      it.value == sharedPreferences.getString(SYSTEM_TYPE, null)
    }
    set(value) {
      // Passing null stores null, which SharedPreferences treats as removing the key, so the
      // getter then returns null.
      sharedPreferences.edit().putString(SYSTEM_TYPE, value?.value).apply()
    }

  var colorPrimaryHex: String?
    get() = sharedPreferences.getString(COLOR_PRIMARY_HEX, null)
    set(value) {
      sharedPreferences.edit().putString(COLOR_PRIMARY_HEX, value).apply()
    }

  var logoUrl: String?
    get() = sharedPreferences.getString(LOGO_URL, null)
    set(value) {
      sharedPreferences.edit().putString(LOGO_URL, value).apply()
    }

  /**
   * All four fields must be non-empty; fullName and zxAuthToken are not checked. After
   * clearUserData this returns false even though the tokens remain.
   */
  fun isBasicLoginDataSet() = email.isNotEmpty()
    && userUUID.isNotEmpty()
    && server.isNotEmpty()
    && zmAuthToken.isNotEmpty()


  /**
   * Tokens, server and branding stay stored; only the identity fields are blanked.
   */
  fun clearUserData() {
    email = ""
    userUUID = ""
  }

  // Wipes all preferences but keeps the last email and the QR code retry setting
  fun clearAll() {
    // Both values are read before the clear because clear removes them from memory too.
    val tempUsername = email
    val tempMode = retryLoginWithQRCode
    sharedPreferences.edit().clear().apply()
    // Each setter opens its own editor after the clear, so the restored values survive in the
    // in-memory store.
    email = tempUsername
    retryLoginWithQRCode = tempMode
  }

  companion object {
    private const val USER_UUID = "user_uuid"
    private const val EMAIL = "email"
    private const val NAME = "name"
    private const val LOGIN_WITH_QR_CODE = "login_with_qr_code"
    private const val RETRY_LOGIN_WITH_QR_CODE = "retry_login_with_qr_code"
    private const val ZX_AUTH_TOKEN = "zx_auth_token"
    private const val ZM_AUTH_TOKEN = "zm_auth_token"
    private const val ZX_AUTH_API_VERSION = "auth_api_version"
    private const val SCREEN_LOCK_REQUIRED = "screen_lock_required"
    private const val SERVER = "server"
    private const val SYSTEM_TYPE = "system_type"
    private const val COLOR_PRIMARY_HEX = "primary_color_hex_pref"
    private const val LOGO_URL = "logo_url_pref"
  }
}

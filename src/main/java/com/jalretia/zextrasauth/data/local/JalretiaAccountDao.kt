/*
 * Reads and writes login accounts through one content provider per Enums.JalretiaApps value,
 * encrypting passwords with CryptUtils on write and decrypting them on read. getAll merges every
 * app's rows, and getCurrent picks among them using the values held in PreferencesDao. updateData
 * may first clear older rows. It then builds one row from PreferencesDao and the given password,
 * and either updates the calling app's row with the same email and server or inserts a new one.
 * Exceptions from provider writes and deletes are caught and dropped.
 */
package com.jalretia.zextrasauth.data.local

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context

import com.jalretia.zextrasauth.ZxAuthConfig
import com.jalretia.zextrasauth.common.Enums
import com.jalretia.zextrasauth.data.models.JalretiaAccount
import com.jalretia.zextrasauth.utils.CryptUtils

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.UUID

import javax.inject.Inject

class JalretiaAccountDao @Inject constructor(
  @ApplicationContext private val context: Context,
  private val preferencesDao: PreferencesDao,
  private val cryptUtils: CryptUtils
) {

  private fun getContentResolver(): ContentResolver = context.contentResolver

  /**
   * the account matching the stored login data, otherwise one logged in with a QR code if any
   */
  fun getCurrent(): JalretiaAccount? {
    val current = getAll()
    if (preferencesDao.isBasicLoginDataSet()) {
      return current.find {
        it.email == preferencesDao.email && it.loginWithQRCode == preferencesDao.loginWithQRCode
      }
    } else {
      // compareTo(false) gives 1 for true and 0 for false, and maxByOrNull keeps the first
      // maximum. So the first QR-code account in getAll order wins; if there is none, the first
      // account is returned, and null only when the list is empty.
      return current.maxByOrNull { it.loginWithQRCode.compareTo(false) }
    }
  }

  fun getAll(): List<JalretiaAccount> {
    // Order follows the enum's declaration order, and each app's accounts come newest first.
    return Enums.JalretiaApps.values().flatMap { getAllForApp(it) }
  }

  private fun getAllForApp(app: Enums.JalretiaApps): List<JalretiaAccount> {
    val accounts = mutableListOf<JalretiaAccount>()
    val projection =
      arrayOf(
        "_id",
        "uuid",
        "email",
        "password",
        "server",
        "fullName",
        "loginWithQRCode",
        "creationDate"
      )
    val sortBy = "creationDate DESC"
    // A null cursor gives an empty list.
    val cursor = getContentResolver().query(app.contentUri, projection, null, null, sortBy)
    if (cursor != null && cursor.moveToFirst()) {
      do {
        // The account id comes from the uuid column; _id is projected but not read.
        val id = cursor.getString(cursor.getColumnIndexOrThrow("uuid"))
        val email = cursor.getString(cursor.getColumnIndexOrThrow("email"))
        val password =
          cursor.getString(cursor.getColumnIndexOrThrow("password")).let {
            cryptUtils.decrypt(it)
          }
        val server = cursor.getString(cursor.getColumnIndexOrThrow("server"))
        val fullName = cursor.getString(cursor.getColumnIndexOrThrow("fullName"))
        val loginWithQRCode =
          cursor.getInt(cursor.getColumnIndexOrThrow("loginWithQRCode")) == 1
        val creationDate = cursor.getLong(cursor.getColumnIndexOrThrow("creationDate"))

        accounts.add(
          JalretiaAccount(
            id,
            email,
            password,
            server,
            fullName,
            loginWithQRCode,
            creationDate,
            app
          )
        )
      } while (cursor.moveToNext())
    }
    cursor?.close()
    return accounts
  }

  fun updateData(password: String) {

    // Old rows are cleared for QR-code logins and for every non-developer installation; a
    // developer installation with a normal login keeps them.
    if (preferencesDao.loginWithQRCode || ZxAuthConfig.isDeveloperInstallation.not()) {
      removeOld()
    }

    val values =
      ContentValues(7).apply {
        // A new uuid is generated on every call, so the update branch also carries a fresh uuid in
        // its values.
        put("uuid", UUID.randomUUID().toString())
        put("email", preferencesDao.email)
        put("password", cryptUtils.encrypt(password))
        put("server", preferencesDao.server)
        put("fullName", preferencesDao.fullName)
        put("loginWithQRCode", if (preferencesDao.loginWithQRCode) 1 else 0)
        put("creationDate", System.currentTimeMillis())
      }

    // This lookup runs after removeOld, so when that cleared the calling app's rows no match is
    // found and the row is inserted.
    val appAccounts = getAllForApp(ZxAuthConfig.callingApp)
    val matchIndex =
      appAccounts.indexOfFirst {
        // Matches on email and server only; the QR-code flag is not compared.
        it.email == preferencesDao.email && it.server == preferencesDao.server
      }
    if (matchIndex >
      -1
    ) {
      try {
        // Passes the matching account's id with no selection text, as delete does, so only that
        // row is updated.
        getContentResolver()
          .update(
            ZxAuthConfig.callingApp.contentUri,
            values,
            null,
            arrayOf(appAccounts[matchIndex].id)
          )
      } catch (_: Exception) {}
    } else {
      try {
        getContentResolver().insert(ZxAuthConfig.callingApp.contentUri, values)
      } catch (_: Exception) {}
    }
  }

  fun removeAll() {
    for (app in Enums.JalretiaApps.values()) {
      try {
        val selectionArgs =
          getAllForApp(app)
            .map { it.id }
            .toTypedArray()
        for (selectionArg in selectionArgs) {
          // One delete per account, each with its id as the sole selection argument.
          getContentResolver().delete(app.contentUri, null, arrayOf(selectionArg))
        }
      } catch (_: Exception) {}
    }
  }

  private fun removeAllForCurrentApp() {
    try {
      val selectionArgs =
        getAllForApp(ZxAuthConfig.callingApp)
          .map { it.id }
          .toTypedArray()
      if (selectionArgs.isNotEmpty()) {
        getContentResolver().delete(ZxAuthConfig.callingApp.contentUri, null, selectionArgs)
      }
    } catch (_: Exception) {}
  }

  private fun removeOld() {
    // A QR-code login clears accounts in every app; otherwise only the calling app's accounts are
    // removed.
    if (preferencesDao.loginWithQRCode) {
      removeAll()
    } else {
      removeAllForCurrentApp()
    }
  }
}

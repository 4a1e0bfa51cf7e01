/*
 * Exposes the JalretiaAuth table through Android's ContentProvider interface so other components
 * can read and change stored accounts by content URI. Every call reaches the database through the
 * DatabaseHelper built in onCreate. Writes notify the content resolver so observers of the URI can
 * refresh.
 */
package com.jalretia.zextrasauth.providers

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import android.text.TextUtils

import com.jalretia.zextrasauth.ZxAuthConfig

class Provider : ContentProvider() {
  private lateinit var db: DatabaseHelper
  override fun onCreate(): Boolean {
    db = DatabaseHelper(context)
    return true
  }

  override fun query(
    url: Uri,
    projection: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>?,
    sort: String?
  ): Cursor {
    val qb = SQLiteQueryBuilder()
    qb.tables = TABLE
    // Strict mode together with the projection map below limits queries to the eight listed
    // columns; requesting any other column makes the query fail.
    qb.isStrict = true
    val projectionMap: MutableMap<String, String> = HashMap()
    projectionMap[ID] = ID
    projectionMap[UUID] = UUID
    projectionMap[EMAIL] = EMAIL
    projectionMap[PASSWORD] = PASSWORD
    projectionMap[SERVER] = SERVER
    projectionMap[FULL_NAME] = FULL_NAME
    projectionMap[LOGIN_WITH_QR_CODE] = LOGIN_WITH_QR_CODE
    projectionMap[CREATION_DATE] = CREATION_DATE
    qb.projectionMap = projectionMap

    var orderBy: String? = sort
    // A null or empty sort falls back to ordering by email.
    if (TextUtils.isEmpty(orderBy)) {
      orderBy = EMAIL
    }
    val c = qb.query(
      db.readableDatabase,
      projection,
      selection,
      selectionArgs,
      null,
      null,
      orderBy
    )
    // Registering the URL lets this cursor be refreshed when notifyChange is later called for it.
    c.setNotificationUri(context!!.contentResolver, url)
    return c
  }

  override fun insert(url: Uri, initialValues: ContentValues?): Uri? {
    val db = db.writableDatabase
    val rowId = db.insert(
      TABLE,
      null,
      initialValues
    )
    // SQLiteDatabase.insert returns -1 on failure, so any non-positive id ends in SQLException; on
    // success the id is appended to ZxAuthConfig.callingApp.contentUri rather than the incoming
    // url.
    if (rowId > 0) {
      val newUri = ContentUris.withAppendedId(
        ZxAuthConfig.callingApp.contentUri,
        rowId
      )
      context!!.contentResolver.notifyChange(newUri, null)
      return newUri
    }
    throw SQLException("Failed to insert row into $url")
  }

  override fun delete(
    url: Uri, where: String?, whereArgs: Array<String>?): Int {
    val db = db.writableDatabase
    // The where argument is not used: rows are always matched by uuid, so whereArgs must carry
    // exactly one uuid value.
    val count = db.delete(
      TABLE,
      "uuid = ?",
      whereArgs
    )
    context!!.contentResolver.notifyChange(url, null)
    return count
  }

  override fun update(url: Uri, values: ContentValues?, where: String?,
                      whereArgs: Array<String>?
  ): Int {
    val db = db.writableDatabase
    // Uses the same fixed uuid = ? filter as delete and returns the number of changed rows.
    val count = db.update(
      TABLE,
      values,
      "uuid = ?",
      whereArgs
    )
    context!!.contentResolver.notifyChange(url, null)
    return count
  }

  override fun getType(uri: Uri): String? {
    return null
  }

  companion object {
    const val TABLE = "JalretiaAuth"
    const val ID = "_id"
    const val UUID = "uuid"
    const val EMAIL = "email"
    const val PASSWORD = "password"
    const val SERVER = "server"
    const val FULL_NAME = "fullName"
    const val LOGIN_WITH_QR_CODE = "loginWithQRCode"
    const val CREATION_DATE = "creationDate"
  }
}

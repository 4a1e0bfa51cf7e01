/*
 * Creates and versions the SQLite file that holds the single JalretiaAuth table of stored
 * accounts; Provider opens its database through this helper.
 */
package com.jalretia.zextrasauth.providers

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

/**
 * Schema version is 1; raising it makes SQLiteOpenHelper call onUpgrade on existing installs.
 */
class DatabaseHelper(context: Context?) : SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
  override fun onCreate(db: SQLiteDatabase) {
    db.execSQL(
      "CREATE TABLE JalretiaAuth (" +
        "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
        "uuid TEXT, " +
        "email TEXT, " +
        "password TEXT, " +
        "server TEXT, " +
        "fullName TEXT, " +
        "loginWithQRCode INTEGER DEFAULT 0, " +
        "creationDate INTEGER DEFAULT 0" +
        ");"
    )
  }

  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    Log.w(
      "Constants",
      "Upgrading database, which will destroy all old data"
    )
    // Upgrade does no migration: the table and every stored row are dropped, then onCreate
    // rebuilds the empty schema.
    db.execSQL("DROP TABLE IF EXISTS JalretiaAuth")
    onCreate(db)
  }

  companion object {
    private const val DATABASE_NAME = "JalretiaAuth.db"
  }
}

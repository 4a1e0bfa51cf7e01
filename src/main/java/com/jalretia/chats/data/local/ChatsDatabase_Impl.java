/*
 * Implements the Room database for two tables, DBMeeting and DBMeetingParticipant, at schema
 * version 1. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and
 * validates the schema, and hands it to the configured SQLite helper factory. The invalidation
 * tracker watches the same two tables so observers learn of writes to either. Each DAO getter
 * lazily builds one DAO bound to this database and reuses it afterwards.
 */
package com.jalretia.chats.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalretia.chats.data.local.meetings.MeetingParticipantsDao;
import com.jalretia.chats.data.local.meetings.MeetingParticipantsDao_Impl;
import com.jalretia.chats.data.local.meetings.MeetingsDao;
import com.jalretia.chats.data.local.meetings.MeetingsDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatsDatabase_Impl extends ChatsDatabase {
  // Volatile so that a DAO assigned under the lock is seen fully built by threads reading the
  // field without the lock.
  private volatile MeetingParticipantsDao _meetingParticipantsDao;

  private volatile MeetingsDao _meetingsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version; the two strings after the delegate are the identity hash, also
    // written into room_master_table, and the legacy hash, which Room compares with the stored
    // value on open to detect a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DBMeeting` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `roomId` TEXT, `active` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The primary key spans meetingId and userId, so a user can be in many meetings but only
        // once per meeting; the four stream and talking flags are NOT NULL INTEGER columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DBMeetingParticipant` (`meetingId` TEXT NOT NULL, `userId` TEXT NOT NULL, `userType` TEXT, `queueId` TEXT, `audioStreamEnabled` INTEGER NOT NULL, `videoStreamEnabled` INTEGER NOT NULL, `screenStreamEnabled` INTEGER NOT NULL, `isTalking` INTEGER NOT NULL, PRIMARY KEY(`meetingId`, `userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on fixed id 42 keeps a single hash row even if one already exists.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '82be92e6fadceba57f2d69476ac9a736')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `DBMeeting`");
        _db.execSQL("DROP TABLE IF EXISTS `DBMeetingParticipant`");
        // mCallbacks is null when no callback was added; otherwise each is told after the tables
        // are dropped, so it can react to the data loss.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the tracker initialised before user callbacks run, so a callback
        // that queries or observes in onOpen finds them ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before migration statements run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, NOT NULL, position in the primary key (0 when not
        // in it) and default, so id at position 1 is the single-column key.
        final HashMap<String, TableInfo.Column> _columnsDBMeeting = new HashMap<String, TableInfo.Column>(4);
        _columnsDBMeeting.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBMeeting.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBMeeting.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBMeeting.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDBMeeting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDBMeeting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDBMeeting = new TableInfo("DBMeeting", _columnsDBMeeting, _foreignKeysDBMeeting, _indicesDBMeeting);
        final TableInfo _existingDBMeeting = TableInfo.read(_db, "DBMeeting");
        // A mismatch, such as a migration leaving roomId NOT NULL, yields an invalid result whose
        // message shows the expected and found schemas, and Room stops instead of running DAOs
        // against the wrong columns.
        if (!_infoDBMeeting.equals(_existingDBMeeting)) {
          return new RoomOpenHelper.ValidationResult(false, "DBMeeting(com.jalretia.chats.data.dto.meetings.database.DBMeeting).\n"
                  + " Expected:\n" + _infoDBMeeting + "\n"
                  + " Found:\n" + _existingDBMeeting);
        }
        final HashMap<String, TableInfo.Column> _columnsDBMeetingParticipant = new HashMap<String, TableInfo.Column>(8);
        _columnsDBMeetingParticipant.put("meetingId", new TableInfo.Column("meetingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 after meetingId at 1 mirrors PRIMARY KEY(meetingId, userId); swapping them
        // would fail validation against a file made by createAllTables.
        _columnsDBMeetingParticipant.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBMeetingParticipant.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBMeetingParticipant.put("queueId", new TableInfo.Column("queueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBMeetingParticipant.put("audioStreamEnabled", new TableInfo.Column("audioStreamEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBMeetingParticipant.put("videoStreamEnabled", new TableInfo.Column("videoStreamEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBMeetingParticipant.put("screenStreamEnabled", new TableInfo.Column("screenStreamEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBMeetingParticipant.put("isTalking", new TableInfo.Column("isTalking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDBMeetingParticipant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDBMeetingParticipant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDBMeetingParticipant = new TableInfo("DBMeetingParticipant", _columnsDBMeetingParticipant, _foreignKeysDBMeetingParticipant, _indicesDBMeetingParticipant);
        final TableInfo _existingDBMeetingParticipant = TableInfo.read(_db, "DBMeetingParticipant");
        if (!_infoDBMeetingParticipant.equals(_existingDBMeetingParticipant)) {
          return new RoomOpenHelper.ValidationResult(false, "DBMeetingParticipant(com.jalretia.chats.data.dto.meetings.database.DBMeetingParticipant).\n"
                  + " Expected:\n" + _infoDBMeetingParticipant + "\n"
                  + " Found:\n" + _existingDBMeetingParticipant);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "82be92e6fadceba57f2d69476ac9a736", "4c57074aaaea4d6e6922a921f905593f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The configuration decides which SQLite implementation opens the file; this code supplies
    // only the name and the callback.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty because there are no FTS shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DBMeeting","DBMeetingParticipant");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, since deleting and
    // vacuuming can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so the two tables are emptied together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DBMeeting`");
      _db.execSQL("DELETE FROM `DBMeetingParticipant`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even when a delete failed; the checkpoint moves write-ahead-log pages into
      // the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when this call is nested in
      // an outer transaction on the same connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // that they were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MeetingsDao.class, MeetingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeetingParticipantsDao.class, MeetingParticipantsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, as this database declares no auto-migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MeetingsDao meetingsDao() {
    // The unlocked read returns the cached DAO cheaply; the second check under the lock stops two
    // threads that both saw null from building two instances.
    if (_meetingsDao != null) {
      return _meetingsDao;
    } else {
      synchronized(this) {
        if(_meetingsDao == null) {
          _meetingsDao = new MeetingsDao_Impl(this);
        }
        return _meetingsDao;
      }
    }
  }

  @Override
  public MeetingParticipantsDao meetingParticipantsDao() {
    // Same lazy single-instance pattern as meetingsDao, using its own field.
    if (_meetingParticipantsDao != null) {
      return _meetingParticipantsDao;
    } else {
      synchronized(this) {
        if(_meetingParticipantsDao == null) {
          _meetingParticipantsDao = new MeetingParticipantsDao_Impl(this);
        }
        return _meetingParticipantsDao;
      }
    }
  }
}

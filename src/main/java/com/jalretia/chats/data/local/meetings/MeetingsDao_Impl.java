/*
 * Room implementation of the meeting DAO, with participants loaded as a relation. Writes are
 * suspend calls in their own transaction, apart from deleteMeetingFromRoom, which blocks the
 * calling thread. Reads are Flows that Room reruns whenever DBMeeting or DBMeetingParticipant
 * changes. Each run reads meetings in a transaction, gathers their ids, loads every matching
 * participant with one IN query and attaches each list to its meeting. getMeeting and
 * getMeetingFromRoom share one flow builder that emits the first matching meeting or null.
 */
package com.jalretia.chats.data.local.meetings;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.jalretia.chats.data.dto.meetings.database.DBMeeting;
import com.jalretia.chats.data.dto.meetings.database.DBMeetingParticipant;
import com.jalretia.chats.data.dto.meetings.database.DBMeetingWithParticipants;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MeetingsDao_Impl implements MeetingsDao {
  // The database that all statements, transactions and Flows here use.
  private final RoomDatabase __db;

  // Insert adapter shared by the single insert and the list insert.
  private final EntityInsertionAdapter<DBMeeting> __insertionAdapterOfDBMeeting;

  // Shared statements: each is acquired per call and released in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfSetMeetingStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMeeting;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMeetingFromRoom;

  public MeetingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBMeeting = new EntityInsertionAdapter<DBMeeting>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order fixes bind indexes 1 to 4 in bind below; a clashing key replaces the
        // stored meeting.
        return "INSERT OR REPLACE INTO `DBMeeting` (`id`,`name`,`roomId`,`active`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBMeeting entity) {
        // id and name are bound without null checks; only roomId may be stored as NULL.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        if (entity.getRoomId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRoomId());
        }
        // active is stored as 1 or 0, and the reader maps any non-zero value back to true.
        final int _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfSetMeetingStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter 1 is the flag and 2 the meeting id; an unknown id changes nothing.
        final String _query = "UPDATE DBMeeting SET active = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMeeting = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DBMeeting WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMeetingFromRoom = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every meeting of the room; rows whose roomId is NULL never match = ?.
        final String _query = "DELETE FROM DBMeeting WHERE roomId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertMeeting(final DBMeeting meeting,
      final Continuation<? super Unit> $completion) {
    // Suspending write; the insert commits only if setTransactionSuccessful is reached before
    // endTransaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBMeeting.insert(meeting);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertMeetings(final List<DBMeeting> meetings,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All meetings go in one transaction, so a failure on any undoes the rest; duplicate
          // keys within the list end as the last one written.
          __insertionAdapterOfDBMeeting.insert(meetings);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object setMeetingStatus(final String id, final boolean active,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetMeetingStatus.acquire();
        int _argIndex = 1;
        final int _tmp = active ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The row count is discarded, so an unknown id is not reported.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetMeetingStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteMeeting(final String id, final Continuation<? super Integer> $completion) {
    // Returns the number of rows removed, for example 0 when the id is not stored.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMeeting.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteMeeting.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public int deleteMeetingFromRoom(final String roomId) {
    // Room throws here if this is called inside a suspending transaction, since this method blocks
    // instead of suspending.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMeetingFromRoom.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, roomId);
    try {
      __db.beginTransaction();
      try {
        // Returns how many meetings were removed, for example 2 for a room holding two.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMeetingFromRoom.release(_stmt);
    }
  }

  @Override
  public Flow<List<DBMeetingWithParticipants>> getMeetings() {
    final String _sql = "SELECT * FROM DBMeeting";
    // Zero bind arguments; the query is pooled and kept for the Flow's lifetime because each rerun
    // reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Changes to either table rerun the query, so a participant's talking flag flipping re-emits
    // the whole meeting list.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"DBMeetingParticipant",
        "DBMeeting"}, new Callable<List<DBMeetingWithParticipants>>() {
      @Override
      @NonNull
      public List<DBMeetingWithParticipants> call() throws Exception {
        // One read transaction covers both the meeting query and the participant query, so both
        // read the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Runs before the loop and leaves the cursor before the first row, so moveToNext below
            // starts at the top.
            final HashMap<String, ArrayList<DBMeetingParticipant>> _collectionParticipants = __collectParticipantKeys(_cursor);
            // Sized to the row count; an empty table gives an empty list and no participant query.
            final List<DBMeetingWithParticipants> _result = new ArrayList<DBMeetingWithParticipants>(_cursor.getCount());
            // One DBMeetingWithParticipants per row, each taking its list from the map by id.
            while (_cursor.moveToNext()) {
              _result.add(__entityCursorConverterDBMeetingWithParticipants(_cursor, _collectionParticipants));
            }
            // Committed only after all rows are read; an exception ends the transaction without
            // marking it successful.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Release waits for garbage collection of the callable, not for the end of a run.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<DBMeetingWithParticipants> getMeeting(final String id) {
    final String _sql = "SELECT * FROM DBMeeting WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id, then reuses the flow builder shared with getMeetingFromRoom.
    _statement.bindString(_argIndex, id);
    return __createMeetingFlow(_statement);
  }

  @Override
  public Flow<DBMeetingWithParticipants> getMeetingFromRoom(final String roomId) {
    final String _sql = "SELECT * FROM DBMeeting WHERE roomId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // If the room has several meetings, only the first row SQLite returns is emitted, and the
    // query has no ORDER BY.
    _statement.bindString(_argIndex, roomId);
    return __createMeetingFlow(_statement);
  }

  // Takes an already bound query and keeps it for every rerun of the Flow.
  private Flow<DBMeetingWithParticipants> __createMeetingFlow(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, true, new String[] {"DBMeetingParticipant",
        "DBMeeting"}, new Callable<DBMeetingWithParticipants>() {
      @Override
      public DBMeetingWithParticipants call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final HashMap<String, ArrayList<DBMeetingParticipant>> _collectionParticipants = __collectParticipantKeys(_cursor);
            final DBMeetingWithParticipants _result;
            // Only the first row becomes the result, but participants are still fetched for every
            // row's id.
            if (_cursor.moveToFirst()) {
              _result = __entityCursorConverterDBMeetingWithParticipants(_cursor, _collectionParticipants);
            } else {
              // With no match the Flow emits null, for example after the meeting is deleted.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // First pass over the cursor: one empty list per distinct meeting id, with duplicates collapsing
  // into one key. The lists are then filled by the relation fetch.
  private HashMap<String, ArrayList<DBMeetingParticipant>> __collectParticipantKeys(
      @NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final HashMap<String, ArrayList<DBMeetingParticipant>> _collectionParticipants = new HashMap<String, ArrayList<DBMeetingParticipant>>();
    while (_cursor.moveToNext()) {
      final String _tmpKey;
      _tmpKey = _cursor.getString(_cursorIndexOfId);
      if (!_collectionParticipants.containsKey(_tmpKey)) {
        _collectionParticipants.put(_tmpKey, new ArrayList<DBMeetingParticipant>());
      }
    }
    // Rewinds to before the first row so the caller's moveToNext or moveToFirst sees every
    // meeting.
    _cursor.moveToPosition(-1);
    __fetchRelationshipDBMeetingParticipantAscomJalretiaChatsDataDtoMeetingsDatabaseDBMeetingParticipant(_collectionParticipants);
    return _collectionParticipants;
  }

  private DBMeetingWithParticipants __entityCursorConverterDBMeetingWithParticipants(
      @NonNull final Cursor _cursor,
      @NonNull final HashMap<String, ArrayList<DBMeetingParticipant>> _collectionParticipants) {
    // Column indexes are looked up again for each row converted, and the OrThrow variant fails on
    // a missing column.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
    final DBMeeting _tmpMeeting;
    final String _tmpId;
    _tmpId = _cursor.getString(_cursorIndexOfId);
    final String _tmpName;
    _tmpName = _cursor.getString(_cursorIndexOfName);
    final String _tmpRoomId;
    if (_cursor.isNull(_cursorIndexOfRoomId)) {
      _tmpRoomId = null;
    } else {
      _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
    }
    final boolean _tmpActive;
    final int _tmp;
    _tmp = _cursor.getInt(_cursorIndexOfActive);
    // 0 maps to false and anything else to true; for example, 1 gives true.
    _tmpActive = _tmp != 0;
    _tmpMeeting = new DBMeeting(_tmpId,_tmpName,_tmpRoomId,_tmpActive);
    final ArrayList<DBMeetingParticipant> _tmpParticipantsCollection;
    final String _tmpKey;
    _tmpKey = _cursor.getString(_cursorIndexOfId);
    // The id was collected from this same cursor, so its key exists, and a meeting without
    // participants gets its empty list.
    _tmpParticipantsCollection = _collectionParticipants.get(_tmpKey);
    return new DBMeetingWithParticipants(_tmpMeeting,_tmpParticipantsCollection);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void __fetchRelationshipDBMeetingParticipantAscomJalretiaChatsDataDtoMeetingsDatabaseDBMeetingParticipant(
      @NonNull final HashMap<String, ArrayList<DBMeetingParticipant>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No meetings, no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When there are too many keys for one statement's bind parameters, RelationUtil splits the
    // map into smaller maps and calls this method again for each, so no single query goes over the
    // limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipDBMeetingParticipantAscomJalretiaChatsDataDtoMeetingsDatabaseDBMeetingParticipant(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `meetingId`,`userId`,`userType`,`queueId`,`audioStreamEnabled`,`videoStreamEnabled`,`screenStreamEnabled`,`isTalking` FROM `DBMeetingParticipant` WHERE `meetingId` IN (");
    final int _inputSize = __mapKeySet.size();
    // For example, three keys give IN (?,?,?), bound 1 to 3 in key-set iteration order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The keys are the only parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // Keys are bound in iteration order; the order only has to match the placeholders, not the
      // results.
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "meetingId");
      // Without a meetingId column no participant can be matched, so the lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions match the SELECT column order above.
      final int _cursorIndexOfMeetingId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfUserType = 2;
      final int _cursorIndexOfQueueId = 3;
      final int _cursorIndexOfAudioStreamEnabled = 4;
      final int _cursorIndexOfVideoStreamEnabled = 5;
      final int _cursorIndexOfScreenStreamEnabled = 6;
      final int _cursorIndexOfIsTalking = 7;
      // Each participant row appends to its meeting's list, so one meeting can gather many
      // participants.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<DBMeetingParticipant> _tmpRelation = _map.get(_tmpKey);
        // A row is kept only if its meetingId is a key in the map.
        if (_tmpRelation != null) {
          final DBMeetingParticipant _item_1;
          final String _tmpMeetingId;
          _tmpMeetingId = _cursor.getString(_cursorIndexOfMeetingId);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpUserType;
          if (_cursor.isNull(_cursorIndexOfUserType)) {
            _tmpUserType = null;
          } else {
            _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
          }
          final String _tmpQueueId;
          if (_cursor.isNull(_cursorIndexOfQueueId)) {
            _tmpQueueId = null;
          } else {
            _tmpQueueId = _cursor.getString(_cursorIndexOfQueueId);
          }
          // Any non-zero integer reads as true.
          final boolean _tmpAudioStreamEnabled = _cursor.getInt(_cursorIndexOfAudioStreamEnabled) != 0;
          final boolean _tmpVideoStreamEnabled = _cursor.getInt(_cursorIndexOfVideoStreamEnabled) != 0;
          final boolean _tmpScreenStreamEnabled = _cursor.getInt(_cursorIndexOfScreenStreamEnabled) != 0;
          final boolean _tmpIsTalking = _cursor.getInt(_cursorIndexOfIsTalking) != 0;
          _item_1 = new DBMeetingParticipant(_tmpMeetingId,_tmpUserId,_tmpUserType,_tmpQueueId,_tmpAudioStreamEnabled,_tmpVideoStreamEnabled,_tmpScreenStreamEnabled,_tmpIsTalking);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Also closed on the early return above.
      _cursor.close();
    }
  }
}

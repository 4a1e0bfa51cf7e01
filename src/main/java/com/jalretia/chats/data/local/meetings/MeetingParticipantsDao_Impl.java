/*
 * Room implementation of the meeting-participant DAO. Each write is a suspend call through
 * CoroutinesRoom.execute, whose callable wraps the statement in its own database transaction and
 * commits only if the statement returns. Inserts go through one shared adapter, for a single row
 * or a list. The four status setters each update one boolean column for the row matching meetingId
 * and userId, and delete also returns how many rows it removed. Statements are compiled once in
 * the constructor and reused through acquire and release.
 */
package com.jalretia.chats.data.local.meetings;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.jalretia.chats.data.dto.meetings.database.DBMeetingParticipant;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MeetingParticipantsDao_Impl implements MeetingParticipantsDao {
  // The database that every statement and transaction here runs against.
  private final RoomDatabase __db;

  // Shared insert adapter: compiled once and used for both the single insert and the list insert.
  private final EntityInsertionAdapter<DBMeetingParticipant> __insertionAdapterOfDBMeetingParticipant;

  // Each shared statement is handed out by acquire and must go back through release, which every
  // setter and the delete do in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfSetParticipantAudioStatus;

  private final SharedSQLiteStatement __preparedStmtOfSetParticipantVideoStatus;

  private final SharedSQLiteStatement __preparedStmtOfSetParticipantScreenStatus;

  private final SharedSQLiteStatement __preparedStmtOfSetParticipantTalkingStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteParticipant;

  public MeetingParticipantsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBMeetingParticipant = new EntityInsertionAdapter<DBMeetingParticipant>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order fixes the bind indexes in bind below: meetingId is 1, userId is 2, and
        // so on up to isTalking at 8. On a key conflict, the old row is replaced rather than kept.
        return "INSERT OR REPLACE INTO `DBMeetingParticipant` (`meetingId`,`userId`,`userType`,`queueId`,`audioStreamEnabled`,`videoStreamEnabled`,`screenStreamEnabled`,`isTalking`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBMeetingParticipant entity) {
        // The two ids are bound without a null check; userType and queueId below are bound as NULL
        // when missing.
        statement.bindString(1, entity.getMeetingId());
        statement.bindString(2, entity.getUserId());
        if (entity.getUserType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserType());
        }
        if (entity.getQueueId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getQueueId());
        }
        // Flags are stored as INTEGER 1 or 0; for example, audio on and talking off bind 1 at
        // index 5 and 0 at index 8.
        final int _tmp = entity.getAudioStreamEnabled() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.getVideoStreamEnabled() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = entity.getScreenStreamEnabled() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        final int _tmp_3 = entity.isTalking() ? 1 : 0;
        statement.bindLong(8, _tmp_3);
      }
    };
    // The four update statements differ only in the column they set.
    this.__preparedStmtOfSetParticipantAudioStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter 1 is the flag, 2 the meeting and 3 the user; a pair with no row updates
        // nothing and raises no error.
        final String _query = "UPDATE DBMeetingParticipant SET audioStreamEnabled = ? WHERE meetingId = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetParticipantVideoStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE DBMeetingParticipant SET videoStreamEnabled = ? WHERE meetingId = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetParticipantScreenStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE DBMeetingParticipant SET screenStreamEnabled = ? WHERE meetingId = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetParticipantTalkingStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE DBMeetingParticipant SET isTalking = ? WHERE meetingId = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteParticipant = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Targets one participant by meeting and user; the same meeting's other rows stay.
        final String _query = "DELETE FROM DBMeetingParticipant WHERE meetingId = ? AND userId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertParticipant(final DBMeetingParticipant participant,
      final Continuation<? super Unit> $completion) {
    // Runs the callable as a suspend call; true is the inTransaction flag of
    // CoroutinesRoom.execute.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // row back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBMeetingParticipant.insert(participant);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertParticipants(final List<DBMeetingParticipant> participant,
      final Continuation<? super Unit> $completion) {
    // Same transaction pattern as the single insert; an empty list commits without writing
    // anything.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, so a failure on any item undoes the ones
          // already written.
          __insertionAdapterOfDBMeetingParticipant.insert(participant);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object setParticipantAudioStatus(final String meetingId, final String userId, final boolean enabled,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before binding; the outer finally releases it even when beginTransaction or the
        // update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetParticipantAudioStatus.acquire();
        int _argIndex = 1;
        // The boolean becomes 1 or 0 for the SET value, then meetingId and userId fill the WHERE
        // clause in that order.
        final int _tmp = enabled ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, meetingId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            // The count of updated rows is discarded, so a missing participant is not reported.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returned to the shared statement so the next call can reuse the compiled query.
          __preparedStmtOfSetParticipantAudioStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object setParticipantVideoStatus(final String meetingId, final String userId, final boolean enabled,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetParticipantVideoStatus.acquire();
        int _argIndex = 1;
        // Same shape as the audio setter; only the videoStreamEnabled column differs.
        final int _tmp = enabled ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, meetingId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetParticipantVideoStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object setParticipantScreenStatus(final String meetingId, final String userId, final boolean enabled,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetParticipantScreenStatus.acquire();
        int _argIndex = 1;
        final int _tmp = enabled ? 1 : 0;
        // enabled is bound as 1 or 0 into screenStreamEnabled for the one meeting and user.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, meetingId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetParticipantScreenStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object setParticipantTalkingStatus(final String meetingId, final String userId, final boolean isTalking,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetParticipantTalkingStatus.acquire();
        int _argIndex = 1;
        // isTalking becomes 1 or 0; for example, true binds 1 at index 1.
        final int _tmp = isTalking ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, meetingId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetParticipantTalkingStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteParticipant(final String meetingId, final String userId,
      final Continuation<? super Integer> $completion) {
    // Unlike the setters, this returns the row count, for example 0 when the participant was not
    // stored.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Only two parameters: meetingId at 1 and userId at 2.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParticipant.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, meetingId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            // The count is read before committing and returned only after endTransaction runs in
            // the finally block.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released even when the delete throws, so the shared statement is not left checked out.
          __preparedStmtOfDeleteParticipant.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empty because every column here is a String or a boolean stored as an integer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

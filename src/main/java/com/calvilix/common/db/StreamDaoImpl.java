/*
 * Stores and reads Dream rows in the dream table and DreamMarker rows in the dream_marker table
 * through a Room database. Queries and writes come back as RxJava Completable, Maybe or Flowable
 * values, while saveDreamWithMarker runs at once on the caller's thread. Writes go through two
 * INSERT OR REPLACE adapters and one shared DELETE statement, and each write is wrapped in a
 * transaction that is begun and ended on the same thread. Reads bind their arguments into a pooled
 * query when the method is called, then map each cursor row to objects inside a callable. During
 * that mapping, the shared mediaConverter turns JSON text columns into MediaData and 0/1 integers
 * become booleans. Each pooled query goes back to its pool from the callable's finalize, once
 * nothing refers to that callable any more.
 */
package com.calvilix.common.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvilix.common.bean.MediaData;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one database handle for its whole life. The adapters and the delete statement are built
 * once in the constructor and reused by every later call.
 */
public final class StreamDaoImpl implements DreamDao {
  /**
   * Every query, transaction and statement in this class runs against this handle. The Flowables
   * also watch this handle for table changes.
   */
  private final RoomDatabase __db;
  /**
   * The insert adapters and every reader share this converter. The JSON written for cover and
   * images must therefore be readable by the matching jsonToMedia and jsonToMediaList calls.
   */
  private final MediaConverters mediaConverter = new MediaConverters();
  /**
   * Writes whole Dream rows; bind below fixes which field lands in which column.
   */
  private final EntityInsertionAdapter<Dream> __insertionAdapterOfDream;

  private final EntityInsertionAdapter<DreamMarker> __insertionAdapterOfDreamMarker;

  /**
   * Holds the unconditional DELETE for dream_marker. deleteAllMarkers acquires it and releases it
   * around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMarkers;

  /**
   * Field initialisers run before this body, so mediaConverter already exists when the anonymous
   * adapters below capture this instance and later call it from bind.
   */
  public StreamDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDream = new EntityInsertionAdapter<Dream>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing one on a unique or primary
        // key is removed and the new one written in its place, instead of the insert failing. The
        // 19 placeholders are filled by bind in exactly this column order.
        return "INSERT OR REPLACE INTO `dream` (`localId`,`dreamId`,`uId`,`tag`,`cover`,`title`,`completeTime`,`progress`,`recommend`,`isOpen`,`isRemind`,`remindPeriod`,`remindTime`,`addTime`,`type`,`status`,`isMain`,`calendarEventId`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Dream value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalId());
        }
        stmt.bindLong(2, value.getDreamId());
        if (value.getUId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUId());
        }
        if (value.getTag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTag());
        }
        // The cover object is turned into one JSON string first; a null from mediaToJson is stored
        // as NULL in the cover column.
        final String _tmp = mediaConverter.mediaToJson(value.getCover());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getCompleteTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompleteTime());
        }
        stmt.bindLong(8, value.getProgress());
        if (value.getRecommend() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRecommend());
        }
        // Booleans are stored as 1 or 0, since SQLite has no boolean type. The readers below treat
        // any non-zero value as true.
        final int _tmp_1 = value.isOpen() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2 = value.isRemind() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        stmt.bindLong(12, value.getRemindPeriod());
        if (value.getRemindTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRemindTime());
        }
        // The addTime columns of both tables are the sort key for every multi-row query in this
        // class, in ascending or descending order depending on the method.
        stmt.bindLong(14, value.getAddTime());
        stmt.bindLong(15, value.getType());
        stmt.bindLong(16, value.getStatus());
        final int _tmp_3 = value.isMain() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        stmt.bindLong(18, value.getCalendarEventId());
        stmt.bindLong(19, value.getSyncStatus());
      }
    };
    this.__insertionAdapterOfDreamMarker = new EntityInsertionAdapter<DreamMarker>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eleven placeholders, filled by the bind below in this same order; the same 1-based index
        // rule as the Dream adapter applies.
        return "INSERT OR REPLACE INTO `dream_marker` (`localId`,`dreamMarkerId`,`images`,`content`,`oldProgress`,`progress`,`addTime`,`syncStatus`,`dreamLocalId`,`dreamId`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DreamMarker value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalId());
        }
        stmt.bindLong(2, value.getDreamMarkerId());
        // The whole images list is flattened into a single JSON string by mediaListToJson; a null
        // result goes in as NULL.
        final String _tmp = mediaConverter.mediaListToJson(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        stmt.bindLong(5, value.getOldProgress());
        stmt.bindLong(6, value.getProgress());
        stmt.bindLong(7, value.getAddTime());
        stmt.bindLong(8, value.getSyncStatus());
        if (value.getDreamLocalId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDreamLocalId());
        }
        stmt.bindLong(10, value.getDreamId());
        stmt.bindLong(11, value.getStatus());
      }
    };
    // There is no WHERE clause, so executing this statement removes every marker row, whatever its
    // dream or status.
    this.__preparedStmtOfDeleteMarkers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM dream_marker";
        return _query;
      }
    };
  }

  @Override
  public Completable insertDreams(final Dream... dreams) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDream.insert(dreams);
          // Must come after the insert and before endTransaction; without it, endTransaction
          // discards the rows even though no exception occurred.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<List<Long>> getDreamIdAll(final String uId) {
    final String _sql = "SELECT dreamId FROM dream  WHERE uId = ? ORDER BY addTime asc";
    // acquire takes a query object from a shared pool sized for one argument; the matching release
    // is in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uId);
    }
    // The query does not run here. It runs inside the callable, each time the returned Maybe invokes
    // it.
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        // The statement was bound once above and is reused for each run, so every subscription
        // queries the same uId.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front. With no match the list stays empty and the Maybe
          // still emits it, because only a null return makes a fromCallable Maybe complete without
          // a value.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            // Column 0 is the only selected column; a NULL dreamId comes back as a null element
            // rather than being skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<DreamMarker>> getAllMarkers(final String id,
      final int status) {
    final String _sql = "SELECT * FROM dream_marker WHERE dreamLocalId = ?  And status != ? ORDER BY addTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    // status is bound as a number, so the != comparison in the query is numeric.
    _statement.bindLong(_argIndex, status);
    // Only dream_marker is watched, so the list is re-queried after committed writes to it, such
    // as insertMarkers or deleteAllMarkers, but not after changes to the dream table alone. The
    // false argument runs each read outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"dream_marker"}, new Callable<List<DreamMarker>>() {
      @Override
      @NonNull
      public List<DreamMarker> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run rather than once per row.
          // getColumnIndexOrThrow fails the read if any of these columns is missing from the
          // result.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfDreamMarkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreamMarkerId");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfOldProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "oldProgress");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfDreamLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreamLocalId");
          final int _cursorIndexOfDreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreamId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Each emission builds a fresh list of fresh objects, so a subscriber that changes one
          // emission does not affect later ones.
          final List<DreamMarker> _result = new ArrayList<DreamMarker>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DreamMarker _item;
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final long _tmpDreamMarkerId;
            _tmpDreamMarkerId = _cursor.getLong(_cursorIndexOfDreamMarkerId);
            final List<MediaData> _tmpImages;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages);
            }
            // The raw images text, possibly null, is handed to jsonToMediaList; what a null turns
            // into is decided by that converter.
            _tmpImages = mediaConverter.jsonToMediaList(_tmp);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final int _tmpOldProgress;
            _tmpOldProgress = _cursor.getInt(_cursorIndexOfOldProgress);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final String _tmpDreamLocalId;
            if (_cursor.isNull(_cursorIndexOfDreamLocalId)) {
              _tmpDreamLocalId = null;
            } else {
              _tmpDreamLocalId = _cursor.getString(_cursorIndexOfDreamLocalId);
            }
            final long _tmpDreamId;
            _tmpDreamId = _cursor.getLong(_cursorIndexOfDreamId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            // DreamMarker is built through its constructor in this argument order, unlike Dream,
            // which is filled through setters. Reordering that constructor's parameters means
            // changing this call and the one in getMarkersByDreamLocalId.
            _item = new DreamMarker(_tmpLocalId,_tmpDreamMarkerId,_tmpImages,_tmpContent,_tmpOldProgress,_tmpProgress,_tmpAddTime,_tmpSyncStatus,_tmpDreamLocalId,_tmpDreamId,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a converter throws;
          // that error then reaches the Flowable's subscriber.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Dream>> getDreamByUID(final String uId, final int status) {
    final String _sql = "SELECT * FROM dream WHERE uId = ? And status != ?  ORDER BY addTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    // The watched table list holds only dream, so marker writes do not cause a new emission here.
    return RxRoom.createFlowable(__db, false, new String[]{"dream"}, new Callable<List<Dream>>() {
      @Override
      @NonNull
      public List<Dream> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfDreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreamId");
          final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
          final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemind");
          final int _cursorIndexOfRemindPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "remindPeriod");
          final int _cursorIndexOfRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTime");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "isMain");
          final int _cursorIndexOfCalendarEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarEventId");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final List<Dream> _result = new ArrayList<Dream>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Dream _item;
            // Dream is created empty and then filled field by field through setters. Any column
            // read below that lacks a setter call leaves that field at whatever default Dream
            // gives it.
            _item = new Dream();
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            _item.setLocalId(_tmpLocalId);
            final long _tmpDreamId;
            _tmpDreamId = _cursor.getLong(_cursorIndexOfDreamId);
            _item.setDreamId(_tmpDreamId);
            final String _tmpUId;
            if (_cursor.isNull(_cursorIndexOfUId)) {
              _tmpUId = null;
            } else {
              _tmpUId = _cursor.getString(_cursorIndexOfUId);
            }
            _item.setUId(_tmpUId);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            _item.setTag(_tmpTag);
            final MediaData _tmpCover;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCover);
            }
            // The cover text, or null, is turned back into a MediaData by jsonToMedia, mirroring
            // mediaToJson in the insert adapter.
            _tmpCover = mediaConverter.jsonToMedia(_tmp);
            _item.setCover(_tmpCover);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpCompleteTime;
            if (_cursor.isNull(_cursorIndexOfCompleteTime)) {
              _tmpCompleteTime = null;
            } else {
              _tmpCompleteTime = _cursor.getString(_cursorIndexOfCompleteTime);
            }
            _item.setCompleteTime(_tmpCompleteTime);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final String _tmpRecommend;
            if (_cursor.isNull(_cursorIndexOfRecommend)) {
              _tmpRecommend = null;
            } else {
              _tmpRecommend = _cursor.getString(_cursorIndexOfRecommend);
            }
            _item.setRecommend(_tmpRecommend);
            final boolean _tmpOpen;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOpen);
            // Any non-zero stored value reads as true: 1 gives true, 0 gives false, and a stored 2
            // would also give true.
            _tmpOpen = _tmp_1 != 0;
            _item.setOpen(_tmpOpen);
            final boolean _tmpRemind;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRemind);
            _tmpRemind = _tmp_2 != 0;
            _item.setRemind(_tmpRemind);
            final int _tmpRemindPeriod;
            _tmpRemindPeriod = _cursor.getInt(_cursorIndexOfRemindPeriod);
            _item.setRemindPeriod(_tmpRemindPeriod);
            final String _tmpRemindTime;
            if (_cursor.isNull(_cursorIndexOfRemindTime)) {
              _tmpRemindTime = null;
            } else {
              _tmpRemindTime = _cursor.getString(_cursorIndexOfRemindTime);
            }
            _item.setRemindTime(_tmpRemindTime);
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            _item.setAddTime(_tmpAddTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final boolean _tmpMain;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMain);
            _tmpMain = _tmp_3 != 0;
            _item.setMain(_tmpMain);
            final long _tmpCalendarEventId;
            _tmpCalendarEventId = _cursor.getLong(_cursorIndexOfCalendarEventId);
            _item.setCalendarEventId(_tmpCalendarEventId);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            _item.setSyncStatus(_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<Dream>> getMain(final String uId) {
    final String _sql = "SELECT * FROM dream WHERE isMain = 1 AND uId = ? ORDER BY addTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uId);
    }
    // Unlike getDreamByUID, this Maybe reads once per subscription and does not follow later table
    // changes. An empty result still arrives as an empty list.
    return Maybe.fromCallable(new Callable<List<Dream>>() {
      @Override
      @Nullable
      public List<Dream> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfDreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreamId");
          final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
          final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemind");
          final int _cursorIndexOfRemindPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "remindPeriod");
          final int _cursorIndexOfRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTime");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "isMain");
          final int _cursorIndexOfCalendarEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarEventId");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final List<Dream> _result = new ArrayList<Dream>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Dream _item;
            _item = new Dream();
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            _item.setLocalId(_tmpLocalId);
            final long _tmpDreamId;
            _tmpDreamId = _cursor.getLong(_cursorIndexOfDreamId);
            _item.setDreamId(_tmpDreamId);
            final String _tmpUId;
            if (_cursor.isNull(_cursorIndexOfUId)) {
              _tmpUId = null;
            } else {
              _tmpUId = _cursor.getString(_cursorIndexOfUId);
            }
            _item.setUId(_tmpUId);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            _item.setTag(_tmpTag);
            final MediaData _tmpCover;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCover);
            }
            // Same cover conversion as in getDreamByUID; the two mappings must stay in step if
            // Dream gains or loses a column.
            _tmpCover = mediaConverter.jsonToMedia(_tmp);
            _item.setCover(_tmpCover);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpCompleteTime;
            if (_cursor.isNull(_cursorIndexOfCompleteTime)) {
              _tmpCompleteTime = null;
            } else {
              _tmpCompleteTime = _cursor.getString(_cursorIndexOfCompleteTime);
            }
            _item.setCompleteTime(_tmpCompleteTime);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final String _tmpRecommend;
            if (_cursor.isNull(_cursorIndexOfRecommend)) {
              _tmpRecommend = null;
            } else {
              _tmpRecommend = _cursor.getString(_cursorIndexOfRecommend);
            }
            _item.setRecommend(_tmpRecommend);
            final boolean _tmpOpen;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOpen);
            _tmpOpen = _tmp_1 != 0;
            _item.setOpen(_tmpOpen);
            final boolean _tmpRemind;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRemind);
            _tmpRemind = _tmp_2 != 0;
            _item.setRemind(_tmpRemind);
            final int _tmpRemindPeriod;
            _tmpRemindPeriod = _cursor.getInt(_cursorIndexOfRemindPeriod);
            _item.setRemindPeriod(_tmpRemindPeriod);
            final String _tmpRemindTime;
            if (_cursor.isNull(_cursorIndexOfRemindTime)) {
              _tmpRemindTime = null;
            } else {
              _tmpRemindTime = _cursor.getString(_cursorIndexOfRemindTime);
            }
            _item.setRemindTime(_tmpRemindTime);
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            _item.setAddTime(_tmpAddTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final boolean _tmpMain;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMain);
            _tmpMain = _tmp_3 != 0;
            _item.setMain(_tmpMain);
            final long _tmpCalendarEventId;
            _tmpCalendarEventId = _cursor.getLong(_cursorIndexOfCalendarEventId);
            _item.setCalendarEventId(_tmpCalendarEventId);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            _item.setSyncStatus(_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the list reaches the subscriber, so the returned Dream
          // objects hold no link to it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<Dream>> getDreamAll(final String uId) {
    final String _sql = "SELECT * FROM dream  WHERE uId = ? ORDER BY addTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uId);
    }
    return Maybe.fromCallable(new Callable<List<Dream>>() {
      @Override
      @Nullable
      public List<Dream> call() throws Exception {
        // Each subscription re-runs the query, so two subscriptions made far apart can see
        // different rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfDreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreamId");
          final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
          final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemind");
          final int _cursorIndexOfRemindPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "remindPeriod");
          final int _cursorIndexOfRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTime");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "isMain");
          final int _cursorIndexOfCalendarEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarEventId");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final List<Dream> _result = new ArrayList<Dream>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Dream _item;
            _item = new Dream();
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            _item.setLocalId(_tmpLocalId);
            final long _tmpDreamId;
            _tmpDreamId = _cursor.getLong(_cursorIndexOfDreamId);
            _item.setDreamId(_tmpDreamId);
            final String _tmpUId;
            if (_cursor.isNull(_cursorIndexOfUId)) {
              _tmpUId = null;
            } else {
              _tmpUId = _cursor.getString(_cursorIndexOfUId);
            }
            _item.setUId(_tmpUId);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            _item.setTag(_tmpTag);
            final MediaData _tmpCover;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCover);
            }
            _tmpCover = mediaConverter.jsonToMedia(_tmp);
            _item.setCover(_tmpCover);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpCompleteTime;
            if (_cursor.isNull(_cursorIndexOfCompleteTime)) {
              _tmpCompleteTime = null;
            } else {
              _tmpCompleteTime = _cursor.getString(_cursorIndexOfCompleteTime);
            }
            _item.setCompleteTime(_tmpCompleteTime);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final String _tmpRecommend;
            if (_cursor.isNull(_cursorIndexOfRecommend)) {
              _tmpRecommend = null;
            } else {
              _tmpRecommend = _cursor.getString(_cursorIndexOfRecommend);
            }
            _item.setRecommend(_tmpRecommend);
            final boolean _tmpOpen;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOpen);
            _tmpOpen = _tmp_1 != 0;
            _item.setOpen(_tmpOpen);
            final boolean _tmpRemind;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRemind);
            _tmpRemind = _tmp_2 != 0;
            _item.setRemind(_tmpRemind);
            final int _tmpRemindPeriod;
            _tmpRemindPeriod = _cursor.getInt(_cursorIndexOfRemindPeriod);
            _item.setRemindPeriod(_tmpRemindPeriod);
            final String _tmpRemindTime;
            if (_cursor.isNull(_cursorIndexOfRemindTime)) {
              _tmpRemindTime = null;
            } else {
              _tmpRemindTime = _cursor.getString(_cursorIndexOfRemindTime);
            }
            _item.setRemindTime(_tmpRemindTime);
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            _item.setAddTime(_tmpAddTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final boolean _tmpMain;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMain);
            _tmpMain = _tmp_3 != 0;
            _item.setMain(_tmpMain);
            final long _tmpCalendarEventId;
            _tmpCalendarEventId = _cursor.getLong(_cursorIndexOfCalendarEventId);
            _item.setCalendarEventId(_tmpCalendarEventId);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            _item.setSyncStatus(_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable deleteAllMarkers() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // The outer finally releases the statement whether or not the transaction or the delete
        // throws, so it is handed back even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMarkers.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed; that count is discarded, so
            // the Completable completes the same way on an already empty table.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            // Ends the transaction before the statement is released in the outer finally. Without
            // setTransactionSuccessful having run, this rolls the delete back.
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteMarkers.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<Long> getLastMarker(final String id, final int status) {
    final String _sql = "SELECT addTime FROM dream_marker WHERE dreamLocalId = ?  And status != ? ORDER BY addTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // No matching row sets the result to null, and a null from the callable makes the Maybe
          // complete without a value rather than fail. A NULL addTime in the top row ends the same
          // way.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<Long>> getMarkerIdsByDreamId(final long dreamId) {
    final String _sql = "SELECT dreamMarkerId FROM dream_marker  WHERE dreamId = ? ORDER BY addTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dreamId);
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            // A NULL dreamMarkerId comes back as a null element in the list rather than being left
            // out.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertMarkers(final DreamMarker... markers) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDreamMarker.insert(markers);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * This runs synchronously on the calling thread, not through a Completable. Database work that
   * the interface default body does on this thread before it returns shares this transaction. It is
   * committed only if no exception escapes before setTransactionSuccessful.
   */
  @Override
  public void saveDreamWithMarker(final Dream dream, final DreamMarker dreamMarker) {
    // begin and end must pair on this one thread; the try/finally ensures that pairing even when
    // the default body throws.
    __db.beginTransaction();
    try {
      // Calls DreamDao's own default body. This override only adds the transaction around it, so
      // what actually gets saved is decided in DreamDao.
      DreamDao.super.saveDreamWithMarker(dream, dreamMarker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<DreamMarker>> getMarkersByDreamLocalId(final String id) {
    final String _sql = "SELECT * FROM dream_marker WHERE dreamLocalId = ? ORDER BY addTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<List<DreamMarker>>() {
      @Override
      @Nullable
      public List<DreamMarker> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfDreamMarkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreamMarkerId");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfOldProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "oldProgress");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfDreamLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreamLocalId");
          final int _cursorIndexOfDreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreamId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // An empty match yields an empty list, which the Maybe emits as a value rather than
          // completing empty.
          final List<DreamMarker> _result = new ArrayList<DreamMarker>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DreamMarker _item;
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final long _tmpDreamMarkerId;
            _tmpDreamMarkerId = _cursor.getLong(_cursorIndexOfDreamMarkerId);
            final List<MediaData> _tmpImages;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages);
            }
            _tmpImages = mediaConverter.jsonToMediaList(_tmp);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final int _tmpOldProgress;
            _tmpOldProgress = _cursor.getInt(_cursorIndexOfOldProgress);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final String _tmpDreamLocalId;
            if (_cursor.isNull(_cursorIndexOfDreamLocalId)) {
              _tmpDreamLocalId = null;
            } else {
              _tmpDreamLocalId = _cursor.getString(_cursorIndexOfDreamLocalId);
            }
            final long _tmpDreamId;
            _tmpDreamId = _cursor.getLong(_cursorIndexOfDreamId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            // Uses the same constructor argument order as the mapping in getAllMarkers.
            _item = new DreamMarker(_tmpLocalId,_tmpDreamMarkerId,_tmpImages,_tmpContent,_tmpOldProgress,_tmpProgress,_tmpAddTime,_tmpSyncStatus,_tmpDreamLocalId,_tmpDreamId,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Dream> getDreamByLocalId(final String id) {
    final String _sql = "SELECT * FROM dream WHERE localId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<Dream>() {
      @Override
      @Nullable
      public Dream call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfDreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreamId");
          final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
          final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemind");
          final int _cursorIndexOfRemindPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "remindPeriod");
          final int _cursorIndexOfRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTime");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "isMain");
          final int _cursorIndexOfCalendarEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarEventId");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final Dream _result;
          // No row leaves _result null, which the Maybe turns into an empty completion. Callers
          // therefore see no value, rather than an error or a null Dream.
          if (_cursor.moveToFirst()) {
            _result = new Dream();
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            _result.setLocalId(_tmpLocalId);
            final long _tmpDreamId;
            _tmpDreamId = _cursor.getLong(_cursorIndexOfDreamId);
            _result.setDreamId(_tmpDreamId);
            final String _tmpUId;
            if (_cursor.isNull(_cursorIndexOfUId)) {
              _tmpUId = null;
            } else {
              _tmpUId = _cursor.getString(_cursorIndexOfUId);
            }
            _result.setUId(_tmpUId);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            _result.setTag(_tmpTag);
            final MediaData _tmpCover;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCover);
            }
            // The cover text is converted the same way as in the list readers, so a Dream from
            // this method matches the ones getDreamAll returns for the same row.
            _tmpCover = mediaConverter.jsonToMedia(_tmp);
            _result.setCover(_tmpCover);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final String _tmpCompleteTime;
            if (_cursor.isNull(_cursorIndexOfCompleteTime)) {
              _tmpCompleteTime = null;
            } else {
              _tmpCompleteTime = _cursor.getString(_cursorIndexOfCompleteTime);
            }
            _result.setCompleteTime(_tmpCompleteTime);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _result.setProgress(_tmpProgress);
            final String _tmpRecommend;
            if (_cursor.isNull(_cursorIndexOfRecommend)) {
              _tmpRecommend = null;
            } else {
              _tmpRecommend = _cursor.getString(_cursorIndexOfRecommend);
            }
            _result.setRecommend(_tmpRecommend);
            final boolean _tmpOpen;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOpen);
            _tmpOpen = _tmp_1 != 0;
            _result.setOpen(_tmpOpen);
            final boolean _tmpRemind;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRemind);
            _tmpRemind = _tmp_2 != 0;
            _result.setRemind(_tmpRemind);
            final int _tmpRemindPeriod;
            _tmpRemindPeriod = _cursor.getInt(_cursorIndexOfRemindPeriod);
            _result.setRemindPeriod(_tmpRemindPeriod);
            final String _tmpRemindTime;
            if (_cursor.isNull(_cursorIndexOfRemindTime)) {
              _tmpRemindTime = null;
            } else {
              _tmpRemindTime = _cursor.getString(_cursorIndexOfRemindTime);
            }
            _result.setRemindTime(_tmpRemindTime);
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            _result.setAddTime(_tmpAddTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final boolean _tmpMain;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMain);
            _tmpMain = _tmp_3 != 0;
            _result.setMain(_tmpMain);
            final long _tmpCalendarEventId;
            _tmpCalendarEventId = _cursor.getLong(_cursorIndexOfCalendarEventId);
            _result.setCalendarEventId(_tmpCalendarEventId);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            _result.setSyncStatus(_tmpSyncStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs on both the found and not-found paths, and also when a column lookup throws
          // before any row is read.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

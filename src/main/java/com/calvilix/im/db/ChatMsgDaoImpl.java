/*
 * Implements ImDao over a Room database, storing conversations in the `chat` table and individual
 * messages in the `msg` table. Writes go through prepared adapters that bind entity fields to
 * fixed statement slots, turning User, MsgDo and Msg values into text with one shared
 * ImTypeConverters instance. Reads bind their arguments to a pooled query, walk the cursor and
 * rebuild entities, parsing those text columns back with the same converters. The compound
 * operations run the interface's default bodies inside one transaction, so their steps commit or
 * roll back together. Every read closes its cursor and releases its pooled statement in a finally
 * block, even when mapping throws.
 */
package com.calvilix.im.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvilix.common.bean.User;
import com.calvilix.common.bean.im.ChatDo;
import com.calvilix.common.bean.im.Msg;
import com.calvilix.common.bean.im.MsgDo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMsgDaoImpl implements ImDao {
  // Database that every statement, query and transaction in this class runs against; the adapters
  // below are bound to it as well.
  private final RoomDatabase __db;

  // Writes whole chat rows with INSERT OR REPLACE, so on a key conflict the existing row is
  // replaced instead of the insert failing.
  private final EntityInsertionAdapter<ChatDo> __insertionAdapterOfChatDo;

  // Writes message rows with INSERT OR REPLACE; its statement treats a localMId of 0 specially,
  // see the query text below.
  private final EntityInsertionAdapter<MsgDo> __insertionAdapterOfMsgDo;

  // The single converter instance shared by both insertion adapters and all read methods, so text
  // written by a serialize call is read back by the matching parse call on the same object.
  private final ImTypeConverters __imTypeConverters = new ImTypeConverters();

  // Deletes chat rows by matching uId only; no other field of the passed ChatDo affects which row
  // goes.
  private final EntityDeletionOrUpdateAdapter<ChatDo> __deletionAdapterOfChatDo;

  // Builds all three adapters once, so each write reuses the same statement text rather than
  // rebuilding it per call.
  public ChatMsgDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatDo = new EntityInsertionAdapter<ChatDo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list order fixes the bind indexes used below: uId is slot 1 and topTime is
        // slot 7, and the two must stay in step if a column is added or moved.
        return "INSERT OR REPLACE INTO `chat` (`uId`,`user`,`lastMsg`,`lastMsgTime`,`unReadNum`,`deleteStatus`,`topTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ChatDo value) {
        // A null uId is bound as SQL NULL explicitly rather than passed to bindString.
        if (value.getUId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUId());
        }
        // The User is stored as converter-produced text; if the converter yields null the column
        // is written as NULL.
        final String _tmp = __imTypeConverters.serializeUser(value.getUser());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The last message is stored as a serialized copy inside the chat row, not as a link to a
        // `msg` row, so later edits to that message do not change this column until the chat is
        // written again.
        final String _tmp_1 = __imTypeConverters.serializeMsgDo(value.getLastMsg());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // Plain numeric fields are bound as longs without null handling, because the getters
        // return primitives.
        stmt.bindLong(4, value.getLastMsgTime());
        stmt.bindLong(5, value.getUnReadNum());
        stmt.bindLong(6, value.getDeleteStatus());
        stmt.bindLong(7, value.getTopTime());
      }
    };
    this.__insertionAdapterOfMsgDo = new EntityInsertionAdapter<MsgDo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a localMId of 0 into NULL before insertion; if localMId is the
        // table's INTEGER PRIMARY KEY, SQLite then assigns a fresh row id. For example, a MsgDo
        // with localMId 0 is stored under a new id, while one with localMId 42 replaces the
        // existing row 42 through OR REPLACE.
        return "INSERT OR REPLACE INTO `msg` (`localMId`,`mId`,`uId`,`type`,`isSelf`,`msg`,`sendStatus`,`readStatus`,`deleteStatus`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final MsgDo value) {
        // Bound as a plain long; the 0 case is handled by nullif in the SQL, not here.
        stmt.bindLong(1, value.getLocalMId());
        stmt.bindLong(2, value.getMId());
        if (value.getUId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUId());
        }
        stmt.bindLong(4, value.getType());
        // The boolean is stored as 1 or 0; the read methods turn any nonzero integer back into
        // true.
        final int _tmp = value.isSelf() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The message body is written as converter text, and a null result is stored as SQL NULL.
        final String _tmp_1 = __imTypeConverters.serializeMsg(value.getMsg());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        stmt.bindLong(7, value.getSendStatus());
        stmt.bindLong(8, value.getReadStatus());
        stmt.bindLong(9, value.getDeleteStatus());
        stmt.bindLong(10, value.getCreateTime());
      }
    };
    this.__deletionAdapterOfChatDo = new EntityDeletionOrUpdateAdapter<ChatDo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With `uId = ?` a ChatDo whose uId is null binds NULL, and NULL never compares equal in
        // SQL, so such a chat deletes nothing.
        return "DELETE FROM `chat` WHERE `uId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ChatDo value) {
        if (value.getUId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUId());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter instances have to be supplied from outside; ImTypeConverters is constructed
    // directly in this class.
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public long insertMsgAndUpdateChat(final MsgDo msg, final ChatDo chatDo) {
    // Runs the interface's default body inside one transaction. The insertMsg call it can make
    // opens a nested transaction that joins this outer one, so a failure at any step rolls back
    // every write.
    __db.beginTransaction();
    try {
      final long _result = ImDao.DefaultImpls.insertMsgAndUpdateChat(ChatMsgDaoImpl.this, msg, chatDo);
      // Marked successful only after the default body returns; if it throws, endTransaction rolls
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChatWithMsgs(final ChatDo chatDo) {
    // Runs the default delete body in a transaction, so if a later step throws, the earlier
    // deletes are undone as well.
    __db.beginTransaction();
    try {
      ImDao.DefaultImpls.deleteChatWithMsgs(ChatMsgDaoImpl.this, chatDo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveMsgAndChat(final MsgDo msg, final ChatDo chatDo) {
    // Wraps the default save body in one transaction, so its message and chat writes land together
    // or not at all.
    __db.beginTransaction();
    try {
      ImDao.DefaultImpls.saveMsgAndChat(ChatMsgDaoImpl.this, msg, chatDo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MsgDo getMsgByMId(final long mId) {
    // Looks up by mId with no ORDER BY. If several rows share an mId, only the first row SQLite
    // returns is mapped.
    final String _sql = "SELECT * FROM msg WHERE mId = ?";
    // Statements come from a shared pool sized to the argument count and must be handed back with
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mId);
    // Room check that fails if this blocking read is attempted from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the live cursor rather than a copied one, and null means the
    // query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per query. That keeps the mapping independent
      // of the column order SELECT * yields, and it throws if a column is missing.
      final int _cursorIndexOfLocalMId = CursorUtil.getColumnIndexOrThrow(_cursor, "localMId");
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelf");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final MsgDo _result;
      // An empty result leaves moveToFirst false, and the method then returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpLocalMId;
        _tmpLocalMId = _cursor.getLong(_cursorIndexOfLocalMId);
        final long _tmpMId;
        _tmpMId = _cursor.getLong(_cursorIndexOfMId);
        final String _tmpUId;
        // Text columns are tested with isNull first, so a stored NULL becomes a Java null instead
        // of being read with getString.
        if (_cursor.isNull(_cursorIndexOfUId)) {
          _tmpUId = null;
        } else {
          _tmpUId = _cursor.getString(_cursorIndexOfUId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final boolean _tmpSelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelf);
        // Any nonzero stored value reads as true, matching the 1/0 written by the insertion
        // adapter.
        _tmpSelf = _tmp != 0;
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        final Msg _tmpMsg_1;
        // parseMsg receives the raw text even when it is null; what comes back in that case is up
        // to the converter.
        _tmpMsg_1 = __imTypeConverters.parseMsg(_tmpMsg);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final int _tmpReadStatus;
        _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        final int _tmpDeleteStatus;
        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        // Arguments follow the MsgDo constructor's parameter order, which matches the insert
        // column order.
        _result = new MsgDo(_tmpLocalMId,_tmpMId,_tmpUId,_tmpType,_tmpSelf,_tmpMsg_1,_tmpSendStatus,_tmpReadStatus,_tmpDeleteStatus,_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even if parsing throws, so the
      // pooled statement is never leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteChats(final ChatDo... chat) {
    // All passed chats are deleted in one transaction, so a failure part-way restores the rows
    // already deleted. An empty argument list commits a transaction that changes nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element; the row count it returns is not used.
      __deletionAdapterOfChatDo.handleMultiple(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MsgDo> getRecentMsgs(final String uId) {
    // Returns up to 50 non-deleted messages, newest first by localMId. For example, with localMIds
    // 1 to 120 stored, the list runs 120 down to 71.
    final String _sql = "SELECT * FROM msg WHERE uId = ? AND deleteStatus=0 ORDER BY localMId DESC limit 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uId is bound as NULL, and `uId = NULL` matches no row, so the result is then an empty
    // list.
    if (uId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalMId = CursorUtil.getColumnIndexOrThrow(_cursor, "localMId");
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelf");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // The list is presized to the row count, which the limit keeps to 50 or fewer.
      final List<MsgDo> _result = new ArrayList<MsgDo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsgDo _item;
        final long _tmpLocalMId;
        _tmpLocalMId = _cursor.getLong(_cursorIndexOfLocalMId);
        final long _tmpMId;
        _tmpMId = _cursor.getLong(_cursorIndexOfMId);
        final String _tmpUId;
        if (_cursor.isNull(_cursorIndexOfUId)) {
          _tmpUId = null;
        } else {
          _tmpUId = _cursor.getString(_cursorIndexOfUId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final boolean _tmpSelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelf);
        _tmpSelf = _tmp != 0;
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        final Msg _tmpMsg_1;
        _tmpMsg_1 = __imTypeConverters.parseMsg(_tmpMsg);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final int _tmpReadStatus;
        _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        final int _tmpDeleteStatus;
        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new MsgDo(_tmpLocalMId,_tmpMId,_tmpUId,_tmpType,_tmpSelf,_tmpMsg_1,_tmpSendStatus,_tmpReadStatus,_tmpDeleteStatus,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MsgDo getMsgByLocalId(final long localMId) {
    // Exact match on localMId; an id that is not stored yields null.
    final String _sql = "SELECT * FROM msg WHERE localMId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localMId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalMId = CursorUtil.getColumnIndexOrThrow(_cursor, "localMId");
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelf");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final MsgDo _result;
      if(_cursor.moveToFirst()) {
        final long _tmpLocalMId;
        _tmpLocalMId = _cursor.getLong(_cursorIndexOfLocalMId);
        final long _tmpMId;
        _tmpMId = _cursor.getLong(_cursorIndexOfMId);
        final String _tmpUId;
        if (_cursor.isNull(_cursorIndexOfUId)) {
          _tmpUId = null;
        } else {
          _tmpUId = _cursor.getString(_cursorIndexOfUId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final boolean _tmpSelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelf);
        _tmpSelf = _tmp != 0;
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        final Msg _tmpMsg_1;
        _tmpMsg_1 = __imTypeConverters.parseMsg(_tmpMsg);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final int _tmpReadStatus;
        _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        final int _tmpDeleteStatus;
        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result = new MsgDo(_tmpLocalMId,_tmpMId,_tmpUId,_tmpType,_tmpSelf,_tmpMsg_1,_tmpSendStatus,_tmpReadStatus,_tmpDeleteStatus,_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertChats(final ChatDo... chat) {
    // Every chat in the array is written inside one transaction, so if one insert throws, the ones
    // before it are rolled back too.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR REPLACE lets a chat that is already stored be overwritten by calling this again.
      __insertionAdapterOfChatDo.insert(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ChatDo getChatByUserId(final String uId) {
    // No deleteStatus filter, so a chat is returned here even when getAllChats would hide it.
    final String _sql = "SELECT * FROM chat WHERE uId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsg");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTime");
      final int _cursorIndexOfUnReadNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadNum");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
      final int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "topTime");
      final ChatDo _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUId;
        if (_cursor.isNull(_cursorIndexOfUId)) {
          _tmpUId = null;
        } else {
          _tmpUId = _cursor.getString(_cursorIndexOfUId);
        }
        final User _tmpUser;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUser);
        }
        // Rebuilds the User from its stored text. A NULL column reaches the converter as null.
        _tmpUser = __imTypeConverters.parseUser(_tmp);
        final MsgDo _tmpLastMsg;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastMsg)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastMsg);
        }
        // Rebuilds the snapshot of the last message that was serialized when the chat row was
        // written.
        _tmpLastMsg = __imTypeConverters.parseMsgDo(_tmp_1);
        final long _tmpLastMsgTime;
        _tmpLastMsgTime = _cursor.getLong(_cursorIndexOfLastMsgTime);
        final int _tmpUnReadNum;
        _tmpUnReadNum = _cursor.getInt(_cursorIndexOfUnReadNum);
        final int _tmpDeleteStatus;
        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final long _tmpTopTime;
        _tmpTopTime = _cursor.getLong(_cursorIndexOfTopTime);
        _result = new ChatDo(_tmpUId,_tmpUser,_tmpLastMsg,_tmpLastMsgTime,_tmpUnReadNum,_tmpDeleteStatus,_tmpTopTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertMsgAndRefreshLastMsg(final MsgDo msg, final ChatDo chatDo) {
    // Runs the default body in a transaction, so the message insert and the chat update commit
    // together.
    __db.beginTransaction();
    try {
      ImDao.DefaultImpls.insertMsgAndRefreshLastMsg(ChatMsgDaoImpl.this, msg, chatDo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MsgDo getLatestMsg(final String uId) {
    // "Latest" means the highest localMId among non-deleted messages, not the largest createTime.
    // Returns null when the conversation has no such message.
    final String _sql = "SELECT * FROM msg WHERE uId = ? AND deleteStatus=0 ORDER BY localMId DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalMId = CursorUtil.getColumnIndexOrThrow(_cursor, "localMId");
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelf");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final MsgDo _result;
      if(_cursor.moveToFirst()) {
        final long _tmpLocalMId;
        _tmpLocalMId = _cursor.getLong(_cursorIndexOfLocalMId);
        final long _tmpMId;
        _tmpMId = _cursor.getLong(_cursorIndexOfMId);
        final String _tmpUId;
        if (_cursor.isNull(_cursorIndexOfUId)) {
          _tmpUId = null;
        } else {
          _tmpUId = _cursor.getString(_cursorIndexOfUId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final boolean _tmpSelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelf);
        _tmpSelf = _tmp != 0;
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        final Msg _tmpMsg_1;
        _tmpMsg_1 = __imTypeConverters.parseMsg(_tmpMsg);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final int _tmpReadStatus;
        _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        final int _tmpDeleteStatus;
        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result = new MsgDo(_tmpLocalMId,_tmpMId,_tmpUId,_tmpType,_tmpSelf,_tmpMsg_1,_tmpSendStatus,_tmpReadStatus,_tmpDeleteStatus,_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MsgDo> getOlderMsgs(final String uId, final long localMId) {
    // Pages backwards: strictly older than the given localMId, newest first, up to 50 rows.
    // Passing the last localMId of each page walks the history; with ids 1 to 120, passing 71
    // gives 70 down to 21, then 21 gives 20 down to 1, then 1 gives an empty list.
    final String _sql = "SELECT * FROM msg WHERE uId = ? AND deleteStatus=0 AND localMId < ? ORDER BY localMId DESC limit 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uId);
    }
    // The second placeholder takes the localMId boundary; the order of binding follows the order
    // of the `?` marks in the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, localMId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalMId = CursorUtil.getColumnIndexOrThrow(_cursor, "localMId");
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelf");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final List<MsgDo> _result = new ArrayList<MsgDo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsgDo _item;
        final long _tmpLocalMId;
        _tmpLocalMId = _cursor.getLong(_cursorIndexOfLocalMId);
        final long _tmpMId;
        _tmpMId = _cursor.getLong(_cursorIndexOfMId);
        final String _tmpUId;
        if (_cursor.isNull(_cursorIndexOfUId)) {
          _tmpUId = null;
        } else {
          _tmpUId = _cursor.getString(_cursorIndexOfUId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final boolean _tmpSelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelf);
        _tmpSelf = _tmp != 0;
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        final Msg _tmpMsg_1;
        _tmpMsg_1 = __imTypeConverters.parseMsg(_tmpMsg);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final int _tmpReadStatus;
        _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        final int _tmpDeleteStatus;
        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new MsgDo(_tmpLocalMId,_tmpMId,_tmpUId,_tmpType,_tmpSelf,_tmpMsg_1,_tmpSendStatus,_tmpReadStatus,_tmpDeleteStatus,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MsgDo> getNewerMsgs(final String uId, final long localMId) {
    // Pages forwards in ascending order, unlike the other list queries, so the list starts just
    // after the given localMId. With rows up to 130, passing 71 returns 72 through 121.
    final String _sql = "SELECT * FROM msg WHERE uId = ? AND deleteStatus=0 AND localMId > ? ORDER BY localMId ASC limit 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, localMId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalMId = CursorUtil.getColumnIndexOrThrow(_cursor, "localMId");
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelf");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final List<MsgDo> _result = new ArrayList<MsgDo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsgDo _item;
        final long _tmpLocalMId;
        _tmpLocalMId = _cursor.getLong(_cursorIndexOfLocalMId);
        final long _tmpMId;
        _tmpMId = _cursor.getLong(_cursorIndexOfMId);
        final String _tmpUId;
        if (_cursor.isNull(_cursorIndexOfUId)) {
          _tmpUId = null;
        } else {
          _tmpUId = _cursor.getString(_cursorIndexOfUId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final boolean _tmpSelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelf);
        _tmpSelf = _tmp != 0;
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        final Msg _tmpMsg_1;
        _tmpMsg_1 = __imTypeConverters.parseMsg(_tmpMsg);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final int _tmpReadStatus;
        _tmpReadStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        final int _tmpDeleteStatus;
        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new MsgDo(_tmpLocalMId,_tmpMId,_tmpUId,_tmpType,_tmpSelf,_tmpMsg_1,_tmpSendStatus,_tmpReadStatus,_tmpDeleteStatus,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertMsg(final MsgDo msg) {
    // Wrapped in its own transaction; when called from a compound method, this transaction nests
    // inside the outer one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row. If localMId is the INTEGER PRIMARY KEY, that
      // is the localMId a message sent in with 0 received.
      final long _result = __insertionAdapterOfMsgDo.insertAndReturnId(msg);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChatDo> getAllChats() {
    // Lists non-deleted chats, ordered by topTime first and lastMsgTime second, both descending.
    // For example, chat A with topTime 500 comes before B (topTime 0, lastMsgTime 900), which
    // comes before C (topTime 0, lastMsgTime 300).
    final String _sql = "SELECT * FROM chat WHERE deleteStatus=0 ORDER BY topTime DESC,lastMsgTime DESC";
    // Acquired with zero arguments because the query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsg");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTime");
      final int _cursorIndexOfUnReadNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadNum");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
      final int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "topTime");
      // One ChatDo is built per row in cursor order, so the list keeps the ORDER BY sequence.
      final List<ChatDo> _result = new ArrayList<ChatDo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatDo _item;
        final String _tmpUId;
        if (_cursor.isNull(_cursorIndexOfUId)) {
          _tmpUId = null;
        } else {
          _tmpUId = _cursor.getString(_cursorIndexOfUId);
        }
        final User _tmpUser;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUser);
        }
        _tmpUser = __imTypeConverters.parseUser(_tmp);
        final MsgDo _tmpLastMsg;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastMsg)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastMsg);
        }
        // Each chat's last message is parsed from its own stored copy; no query against the `msg`
        // table happens here.
        _tmpLastMsg = __imTypeConverters.parseMsgDo(_tmp_1);
        final long _tmpLastMsgTime;
        _tmpLastMsgTime = _cursor.getLong(_cursorIndexOfLastMsgTime);
        final int _tmpUnReadNum;
        _tmpUnReadNum = _cursor.getInt(_cursorIndexOfUnReadNum);
        final int _tmpDeleteStatus;
        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final long _tmpTopTime;
        _tmpTopTime = _cursor.getLong(_cursorIndexOfTopTime);
        _item = new ChatDo(_tmpUId,_tmpUser,_tmpLastMsg,_tmpLastMsgTime,_tmpUnReadNum,_tmpDeleteStatus,_tmpTopTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

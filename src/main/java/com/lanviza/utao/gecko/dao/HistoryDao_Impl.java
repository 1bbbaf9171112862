/*
 * Stores and reads watch-history rows in the SQLite `history` table through Room, converting
 * between `History` objects and table columns. The constructor builds one insert adapter and one
 * shared update statement, which live as long as this object and are reused by `insertAll` and
 * `updateUrl`. Each of the three query methods acquires a pooled query, binds its arguments,
 * copies every cursor row into a new `History`, and then closes and releases everything. Writes
 * open and close their own transaction, reads do not, and a null argument or field is always bound
 * as SQL NULL.
 */
package com.lanviza.utao.gecko.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  // Database every statement here runs against; it is also used to begin and end the write
  // transactions.
  private final RoomDatabase db;

  // Builds and caches the insert statement and binds one `History` per row; it is created once, in
  // the constructor.
  private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;

  // One reusable update statement; callers must pair each `acquire` with a `release` so it can be
  // shared again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUrl;

  public HistoryDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 9 follow this column list, and `bind` below must use the same order.
        // OR ABORT makes a constraint conflict such as a duplicate `id` throw instead of replacing
        // the row.
        return "INSERT OR ABORT INTO `History` (`id`,`site`,`vod_id`,`cid`,`core`,`name`,`remark`,`url`,`pic`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, History value) {
        // Each nullable field binds NULL rather than a value, so a missing field is stored as NULL
        // instead of failing the bind.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.site == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.site);
        }
        if (value.vodId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.vodId);
        }
        if (value.cid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.cid);
        }
        if (value.core == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.core);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        if (value.remark == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.remark);
        }
        if (value.url == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.url);
        }
        if (value.pic == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.pic);
        }
      }
    };
    this.__preparedStmtOfUpdateUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are ordered remark, url, vod_id, site, which differs from the parameter
        // order of `updateUrl`; its binds translate between the two.
        final String _query = "update history set remark =?,url=? where vod_id =? and site=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(History... list) {
    // One transaction covers the whole varargs batch, so if any row throws, `endTransaction` runs
    // without `setTransactionSuccessful` and every row from this call is rolled back. An empty
    // array commits nothing.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfHistory.insert(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int updateUrl(String vodId, String site, String remark, String url) {
    db.assertNotSuspendingTransaction();
    // Borrowed statement; the outer `finally` hands it back even if binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUrl.acquire();
    int _argIndex = 1;
    // Binding follows the SQL placeholder order rather than the parameter order: the 3rd and 4th
    // arguments (remark, url) fill placeholders 1 and 2.
    if (remark == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, remark);
    }
    _argIndex = 2;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    _argIndex = 3;
    // A null `vodId` or `site` binds NULL, and `= NULL` is never true in SQL, so the update then
    // changes 0 rows.
    if (vodId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vodId);
    }
    _argIndex = 4;
    if (site == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, site);
    }
    try {
      db.beginTransaction();
      try {
        // The result is the number of rows changed. For example, two rows with the same vod_id and
        // site give 2, and no match gives 0.
        final int _result = _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
        return _result;
      } finally {
        db.endTransaction();
      }
    } finally {
      // Release comes after `endTransaction` so the statement is returned only once it has
      // finished executing.
      __preparedStmtOfUpdateUrl.release(_stmt);
    }
  }

  @Override
  public List<History> queryHistoryBySite(String site) {
    // Newest entries come first because rows are ordered by `id` descending, and at most 60 rows
    // of the given site are returned.
    final String _sql = "SELECT * FROM history where  site=? order by id desc limit 60";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (site == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, site);
    }
    db.assertNotSuspendingTransaction();
    // The cursor must be closed, and the query released, in the `finally` below whether mapping
    // succeeds or throws.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // `SELECT *` does not fix column positions, so each index is looked up by name once per
      // query; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "core");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
      // Sized to the row count so the list does not grow while filling; an empty result gives an
      // empty list, never null.
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final History _item;
        _item = new History();
        // Checking `isNull` first keeps NULL as null, because `getInt` would turn it into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _item.site = null;
        } else {
          _item.site = _cursor.getString(_cursorIndexOfSite);
        }
        if (_cursor.isNull(_cursorIndexOfVodId)) {
          _item.vodId = null;
        } else {
          _item.vodId = _cursor.getString(_cursorIndexOfVodId);
        }
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _item.cid = null;
        } else {
          _item.cid = _cursor.getString(_cursorIndexOfCid);
        }
        if (_cursor.isNull(_cursorIndexOfCore)) {
          _item.core = null;
        } else {
          _item.core = _cursor.getString(_cursorIndexOfCore);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfPic)) {
          _item.pic = null;
        } else {
          _item.pic = _cursor.getString(_cursorIndexOfPic);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor is closed before the pooled query is released, and both happen even when a read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<History> queryHistory() {
    // Columns are listed explicitly with aliases, so their positions are fixed at 0 to 8. That is
    // why this method reads by index without a lookup, and reordering this list would shift every
    // field. Up to 120 rows are returned, newest `id` first: with ids 1 to 200 stored, it returns
    // 200 down to 81.
    final String _sql = "SELECT `history`.`id` AS `id`, `history`.`site` AS `site`, `history`.`vod_id` AS `vod_id`, `history`.`cid` AS `cid`, `history`.`core` AS `core`, `history`.`name` AS `name`, `history`.`remark` AS `remark`, `history`.`url` AS `url`, `history`.`pic` AS `pic` FROM history  order by id desc limit 120";
    // The zero argument count matches the query having no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final History _item;
        _item = new History();
        // Positions follow the select list: 0 id, 1 site, 2 vod_id, 3 cid, 4 core, 5 name, 6
        // remark, 7 url, 8 pic.
        if (_cursor.isNull(0)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(0);
        }
        if (_cursor.isNull(1)) {
          _item.site = null;
        } else {
          _item.site = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _item.vodId = null;
        } else {
          _item.vodId = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.cid = null;
        } else {
          _item.cid = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.core = null;
        } else {
          _item.core = _cursor.getString(4);
        }
        if (_cursor.isNull(5)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(5);
        }
        if (_cursor.isNull(6)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(6);
        }
        if (_cursor.isNull(7)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(7);
        }
        if (_cursor.isNull(8)) {
          _item.pic = null;
        } else {
          _item.pic = _cursor.getString(8);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<History> queryByVodId(String vodId, String site) {
    // There is no ordering and no limit, so every row matching both keys is returned in whatever
    // order SQLite yields. A null key matches nothing and gives an empty list.
    final String _sql = "SELECT * FROM history where vod_id =? and site=?";
    // The count 2 must equal the number of placeholders bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vodId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vodId);
    }
    _argIndex = 2;
    if (site == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, site);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // As in `queryHistoryBySite`, column indexes are looked up by name once, because `SELECT *`
      // leaves positions to the table definition.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "core");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final History _item;
        _item = new History();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _item.site = null;
        } else {
          _item.site = _cursor.getString(_cursorIndexOfSite);
        }
        if (_cursor.isNull(_cursorIndexOfVodId)) {
          _item.vodId = null;
        } else {
          _item.vodId = _cursor.getString(_cursorIndexOfVodId);
        }
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _item.cid = null;
        } else {
          _item.cid = _cursor.getString(_cursorIndexOfCid);
        }
        if (_cursor.isNull(_cursorIndexOfCore)) {
          _item.core = null;
        } else {
          _item.core = _cursor.getString(_cursorIndexOfCore);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfPic)) {
          _item.pic = null;
        } else {
          _item.pic = _cursor.getString(_cursorIndexOfPic);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to an int or a string directly, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores and reads cart rows in the cart_items table through the RoomDatabase passed to the
 * constructor. The constructor builds an insert adapter, a delete adapter, an update adapter and
 * three reusable delete statements. The write methods run each of these inside their own begin/end
 * transaction on the shared __db. Read methods bind their arguments to a pooled query, open a
 * cursor and copy each row's nine columns into CartItem objects. Totals and the existence check
 * read one aggregate value from the first row. Every read closes its cursor and releases its query
 * in finally.
 */
package app.data.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrivo.blsmy01.mvp.model.CartItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车 DAO 实现类
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CartItemDaoImpl implements CartItemDao {
    // Shared by every adapter, statement and query in this class; every transaction here begins
    // and ends on it.
    public final RoomDatabase __db;

    // Built once in the constructor and reused by both insert and insertAll; it writes all nine
    // columns.
    public final EntityInsertionAdapter<CartItem> __insertionAdapterOfCartItem;

    // Matches rows by id alone, so only getId() of the passed item affects which row is deleted.
    public final EntityDeletionOrUpdateAdapter<CartItem> __deletionAdapterOfCartItem;

    // Rewrites all nine columns of the row whose id equals the item's id.
    public final EntityDeletionOrUpdateAdapter<CartItem> __updateAdapterOfCartItem;

    // Reusable compiled delete; each use acquires it and must release it afterwards so the next
    // call can reuse it.
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByProductId;

    public final SharedSQLiteStatement __preparedStmtOfClearCart;

    // No SQL runs here. Each createQuery below is compiled only when its adapter or statement is
    // first acquired.
    public CartItemDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCartItem = new EntityInsertionAdapter<CartItem>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite remove the clashing row on any uniqueness conflict and
                // insert this one instead of failing. nullif(?, 0) sends an id of 0 as NULL, so a
                // new item with id 0 is not written with id 0.
                return "INSERT OR REPLACE INTO `cart_items` (`id`,`productId`,`productName`,`price`,`quantity`,`imageUrl`,`stock`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    CartItem entity) {
                // Positions 1 to 9 must follow the column list of the INSERT above; reordering one
                // binding shifts values into the wrong columns.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getProductId());
                // The two text columns are the only ones tested for null; numeric fields are bound
                // exactly as the getters return them.
                if (entity.getProductName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getProductName());
                }
                // price is bound as a double, so the products summed in getTotalPrice are
                // floating-point values.
                statement.bindDouble(4, entity.getPrice());
                statement.bindLong(5, entity.getQuantity());
                if (entity.getImageUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getImageUrl());
                }
                statement.bindLong(7, entity.getStock());
                statement.bindLong(8, entity.getCreateTime());
                statement.bindLong(9, entity.getUpdateTime());
            }
        };
        this.__deletionAdapterOfCartItem = new EntityDeletionOrUpdateAdapter<CartItem>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `cart_items` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    CartItem entity) {
                // Only the id is bound. An item whose id matches no stored row deletes nothing and
                // raises no error.
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfCartItem = new EntityDeletionOrUpdateAdapter<CartItem>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation aborts this statement and throws, so
                // update's transaction ends without being marked successful. An id that matches no
                // row changes zero rows and does not throw.
                return "UPDATE OR ABORT `cart_items` SET `id` = ?,`productId` = ?,`productName` = ?,`price` = ?,`quantity` = ?,`imageUrl` = ?,`stock` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    CartItem entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getProductId());
                if (entity.getProductName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getProductName());
                }
                statement.bindDouble(4, entity.getPrice());
                statement.bindLong(5, entity.getQuantity());
                if (entity.getImageUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getImageUrl());
                }
                statement.bindLong(7, entity.getStock());
                statement.bindLong(8, entity.getCreateTime());
                statement.bindLong(9, entity.getUpdateTime());
                // Parameter 10 fills the WHERE clause with the same id as parameter 1, so the id
                // column is rewritten with its current value.
                statement.bindLong(10, entity.getId());
            }
        };
        // Deletes by id like the delete adapter, but takes a bare id so the caller needs no
        // CartItem.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM cart_items WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByProductId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM cart_items WHERE productId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearCart = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every cart row is removed.
                final String _query = "DELETE FROM cart_items";
                return _query;
            }
        };
    }

    @Override
    public long insert(CartItem cartItem) {
        // __db.setTransactionSuccessful() is reached only if the adapter call returns normally. __db.endTransaction() runs on both the
        // success and the failure path.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The value is the row id SQLite reports for the inserted row. For an item whose id
            // was 0, this is the id the table assigned, and this code does not write it back into
            // cartItem.
            final long _result = __insertionAdapterOfCartItem.insertAndReturnId(cartItem);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(List<CartItem> cartItems) {
        // Room's guard against running this blocking call inside a suspending transaction; it runs
        // before any transaction is opened.
        __db.assertNotSuspendingTransaction();
        // One transaction covers the whole list. If any item fails, setTransactionSuccessful is
        // skipped and the earlier inserts from this call are rolled back together with it.
        __db.beginTransaction();
        try {
            // The result is index-aligned with the input: entry i belongs to cartItems[i]. An
            // empty list returns an empty list. A null list throws NullPointerException here,
            // and the finally block still runs.
            final List<Long> _result = __insertionAdapterOfCartItem.insertAndReturnIdsList(cartItems);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(CartItem cartItem) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the count of deleted rows, but the count is discarded here, so
            // callers cannot tell whether anything matched.
            __deletionAdapterOfCartItem.handle(cartItem);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(CartItem cartItem) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The changed-row count is dropped as well, so updating an item that is not stored
            // returns normally.
            __updateAdapterOfCartItem.handle(cartItem);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(long id) {
        __db.assertNotSuspendingTransaction();
        // The id is bound before __db.beginTransaction(), so a binding failure skips that call and the try block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // Runs the shared statement with the bound id; an absent id deletes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, which returns the statement for the next deleteById
            // call.
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public void deleteByProductId(long productId) {
        __db.assertNotSuspendingTransaction();
        // Removes every row with this productId, not just one, because the statement has no limit.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProductId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, productId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByProductId.release(_stmt);
        }
    }

    @Override
    public void clearCart() {
        __db.assertNotSuspendingTransaction();
        // No parameters to bind, so the statement is executed as acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCart.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } catch (Throwable _throwable) {
            __db.endTransaction();
            __preparedStmtOfClearCart.release(_stmt);
            throw _throwable;
        }
        // The success path repeats the cleanup in the catch block, so an edit to one path must be
        // made to the other as well.
        __db.endTransaction();
        __preparedStmtOfClearCart.release(_stmt);
    }

    @Override
    public CartItem getById(long id) {
        final String _sql = "SELECT * FROM cart_items WHERE id = ?";
        // Pooled query sized for one argument; the finally block returns it to the pool after the
        // cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The guard runs after binding but before a cursor is opened.
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means the query has no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read. A missing
            // column throws IllegalArgumentException at this point.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            // Stays null when no row matches, so callers must handle a null return.
            CartItem _result = null;
            // Only the first row is read. With no ORDER BY, the first row is not fixed if more
            // than one row matched.
            if(_cursor.moveToFirst()) {
                _result = new CartItem();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                _result.setProductId(_cursor.getLong(_cursorIndexOfProductId));
                final String _tmpProductName;
                // Only the two text columns are checked for NULL; numeric columns are read
                // directly.
                if (_cursor.isNull(_cursorIndexOfProductName)) {
                    _tmpProductName = null;
                } else {
                    _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                }
                _result.setProductName(_tmpProductName);
                _result.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
                _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _result.setImageUrl(_tmpImageUrl);
                _result.setStock(_cursor.getInt(_cursorIndexOfStock));
                _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            }
            return _result;
        } finally {
            // The cursor closes before the query goes back to the pool, on both normal and
            // exceptional exits.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CartItem getByProductId(long productId) {
        final String _sql = "SELECT * FROM cart_items WHERE productId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, productId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            CartItem _result = null;
            // productId is not limited to one row by this query. If several rows share it, only
            // the first row the cursor returns is used, and the rest are ignored.
            if(_cursor.moveToFirst()) {
                _result = new CartItem();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                _result.setProductId(_cursor.getLong(_cursorIndexOfProductId));
                final String _tmpProductName;
                if (_cursor.isNull(_cursorIndexOfProductName)) {
                    _tmpProductName = null;
                } else {
                    _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                }
                _result.setProductName(_tmpProductName);
                _result.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
                _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _result.setImageUrl(_tmpImageUrl);
                _result.setStock(_cursor.getInt(_cursorIndexOfStock));
                _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CartItem> getAllCartItems() {
        // The largest updateTime comes first. For example, rows with updateTime 500 and 900 come
        // back as 900, then 500.
        final String _sql = "SELECT * FROM cart_items ORDER BY updateTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            // getCount sizes the list up front; an empty table yields an empty list, never null.
            final List<CartItem> _result = new ArrayList<CartItem>(_cursor.getCount());
            // moveToNext starts before the first row, so each row is visited exactly once.
            while(_cursor.moveToNext()) {
                final CartItem _item;
                _item = new CartItem();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setProductId(_cursor.getLong(_cursorIndexOfProductId));
                final String _tmpProductName;
                if (_cursor.isNull(_cursorIndexOfProductName)) {
                    _tmpProductName = null;
                } else {
                    _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                }
                _item.setProductName(_tmpProductName);
                _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
                _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _item.setImageUrl(_tmpImageUrl);
                _item.setStock(_cursor.getInt(_cursorIndexOfStock));
                _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getTotalQuantity() {
        // SUM over no rows still returns one row, holding NULL, so the else branch does not handle
        // an empty cart. For example, quantities 2 and 3 give 5.
        final String _sql = "SELECT SUM(quantity) FROM cart_items";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public double getTotalPrice() {
        // The per-row product is summed in SQL. For example, 9.5 × 2 plus 3.0 × 1 gives 22.0.
        // Floating-point arithmetic can leave rounding error in totals.
        final String _sql = "SELECT SUM(price * quantity) FROM cart_items";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final double _result;
            // As in getTotalQuantity, the aggregate returns one row even when the cart is empty.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getDouble(0);
            } else {
                _result = 0.0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public boolean existsByProductId(long productId) {
        // EXISTS yields exactly one row holding 1 or 0, and stops scanning at the first matching
        // row.
        final String _sql = "SELECT EXISTS(SELECT 1 FROM cart_items WHERE productId = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, productId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final boolean _result;
            if(_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                // Any nonzero value maps to true, so 1 gives true and 0 gives false.
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

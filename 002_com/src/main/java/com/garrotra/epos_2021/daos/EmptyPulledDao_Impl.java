/*
 * Empties individual tables of a Room database on request, one table per method, by running a
 * fixed DELETE with no WHERE clause. The constructor builds one reusable statement per table, all
 * bound to the same database handle. Each method follows the same sequence: acquire its statement,
 * open a transaction, delete every row, mark success, then end the transaction and release the
 * statement. The methods share no state besides the database and their own statements. Clearing
 * several tables takes one call per table, and each call commits on its own unless the caller
 * already holds an enclosing transaction.
 */
package com.garrotra.epos_2021.daos;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Concrete EmptyPulledDao backed by a RoomDatabase; nothing is read back, so every method returns
 * void.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmptyPulledDao_Impl implements EmptyPulledDao {
    // The handle every statement compiles against and every method opens its transaction on.
    private final RoomDatabase __db;

    // Each SharedSQLiteStatement field wraps one DELETE query; acquire hands out the cached
    // compiled statement when it is free and compiles a new one otherwise.
    private final SharedSQLiteStatement __preparedStmtOfNukeProduct;

    private final SharedSQLiteStatement __preparedStmtOfNukeCategory;

    private final SharedSQLiteStatement __preparedStmtOfNukeProductAddon;

    private final SharedSQLiteStatement __preparedStmtOfNukeProductIngredient;

    private final SharedSQLiteStatement __preparedStmtOfNukeAddon;

    private final SharedSQLiteStatement __preparedStmtOfNukeCustomer;

    private final SharedSQLiteStatement __preparedStmtOfNukeFloor;

    private final SharedSQLiteStatement __preparedStmtOfNukeTable;

    private final SharedSQLiteStatement __preparedStmtOfNukePrepLocation;

    private final SharedSQLiteStatement __preparedStmtOfNukeOrderItemIngredient;

    private final SharedSQLiteStatement __preparedStmtOfNukeOrderItemAddon;

    private final SharedSQLiteStatement __preparedStmtOfNukeOrderSplit;

    private final SharedSQLiteStatement __preparedStmtOfNukeOrderPayment;

    private final SharedSQLiteStatement __preparedStmtOfNukeOrder;

    private final SharedSQLiteStatement __preparedStmtOfNukeUsers;

    private final SharedSQLiteStatement __preparedStmtOfNukeReservations;

    private final SharedSQLiteStatement __preparedStmtOfNukeVouchers;

    // Clears OrderExternalPayment, even though the field and method name differ from the table
    // name.
    private final SharedSQLiteStatement __preparedStmtOfExternalCCPayment;

    // Only builds the statement wrappers; no SQL is compiled or run until a method first acquires
    // its statement.
    public EmptyPulledDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // createQuery is read when a statement must be compiled, so the SQL text has to stay
        // constant for reuse to be correct.
        this.__preparedStmtOfNukeProduct = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM Product";
                return _query;
            }
        };
        this.__preparedStmtOfNukeCategory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM Category";
                return _query;
            }
        };
        this.__preparedStmtOfNukeProductAddon = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM ProductAddon";
                return _query;
            }
        };
        this.__preparedStmtOfNukeProductIngredient = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM ProductIngredient";
                return _query;
            }
        };
        this.__preparedStmtOfNukeAddon = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM Addon";
                return _query;
            }
        };
        this.__preparedStmtOfNukeCustomer = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM Customer";
                return _query;
            }
        };
        this.__preparedStmtOfNukeFloor = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM Floor";
                return _query;
            }
        };
        this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Table is an SQL keyword, so the name is backquoted; without the quotes the
                // statement would fail to compile.
                String _query = "DELETE FROM `Table`";
                return _query;
            }
        };
        this.__preparedStmtOfNukePrepLocation = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM PrepLocation";
                return _query;
            }
        };
        this.__preparedStmtOfNukeOrderItemIngredient = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM OrderItemIngredient";
                return _query;
            }
        };
        this.__preparedStmtOfNukeOrderItemAddon = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM OrderItemAddon";
                return _query;
            }
        };
        this.__preparedStmtOfNukeOrderSplit = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM OrderSplit";
                return _query;
            }
        };
        this.__preparedStmtOfNukeOrderPayment = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM OrderPayment";
                return _query;
            }
        };
        this.__preparedStmtOfNukeOrder = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Order is also an SQL keyword and needs the same backquotes as Table.
                String _query = "DELETE FROM `Order`";
                return _query;
            }
        };
        this.__preparedStmtOfNukeUsers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM User";
                return _query;
            }
        };
        this.__preparedStmtOfNukeReservations = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM Reservation";
                return _query;
            }
        };
        this.__preparedStmtOfNukeVouchers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM Voucher";
                return _query;
            }
        };
        // The one statement whose table name does not match its field name: it empties
        // OrderExternalPayment.
        this.__preparedStmtOfExternalCCPayment = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM OrderExternalPayment";
                return _query;
            }
        };
    }

    // Deletes every Product row; an empty table simply deletes zero rows and returns normally.
    @Override
    public void nukeProduct() {
        // Checks with Room that this blocking call is not made from inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeProduct.acquire();
        // If the caller already holds a transaction, this one nests inside it, so the delete only
        // becomes durable when the outer transaction commits; that lets callers group several
        // clears.
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so callers cannot tell how many rows were
            // removed.
            _stmt.executeUpdateDelete();
            // Reached only when the delete did not throw; otherwise endTransaction rolls back and
            // the exception propagates.
            __db.setTransactionSuccessful();
        } finally {
            // Ending the transaction comes before releasing, and both sit in finally, so the
            // statement is handed back for reuse even after a failure.
            __db.endTransaction();
            __preparedStmtOfNukeProduct.release(_stmt);
        }
    }

    // Empties Category using the same acquire, transaction and release sequence as nukeProduct.
    @Override
    public void nukeCategory() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeCategory.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfNukeCategory.release(_stmt);
        }
    }

    // Empties ProductAddon in its own transaction.
    @Override
    public void nukeProductAddon() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeProductAddon.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfNukeProductAddon.release(_stmt);
        }
    }

    // Empties ProductIngredient in its own transaction.
    @Override
    public void nukeProductIngredient() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeProductIngredient.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfNukeProductIngredient.release(_stmt);
        }
    }

    // Empties Addon in its own transaction.
    @Override
    public void nukeAddon() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeAddon.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfNukeAddon.release(_stmt);
        }
    }

    // Empties Customer in its own transaction.
    @Override
    public void nukeCustomer() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeCustomer.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfNukeCustomer.release(_stmt);
        }
    }

    // Empties Floor; FloorDao.deleteAll runs the same SQL.
    @Override
    public void nukeFloor() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeFloor.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfNukeFloor.release(_stmt);
        }
    }

    // Empties the backquoted Table table in its own transaction.
    @Override
    public void nukeTable() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfNukeTable.release(_stmt);
        }
    }

    // Empties PrepLocation in its own transaction.
    @Override
    public void nukePrepLocation() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukePrepLocation.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfNukePrepLocation.release(_stmt);
        }
    }

    // Empties OrderItemIngredient in its own transaction.
    @Override
    public void nukeOrderItemIngredient() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeOrderItemIngredient.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfNukeOrderItemIngredient.release(_stmt);
        }
    }

    // Empties OrderItemAddon in its own transaction.
    @Override
    public void nukeOrderItemAddon() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeOrderItemAddon.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfNukeOrderItemAddon.release(_stmt);
        }
    }

    // Empties OrderSplit in its own transaction.
    @Override
    public void nukeOrderSplit() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeOrderSplit.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfNukeOrderSplit.release(_stmt);
        }
    }

    // Empties OrderPayment in its own transaction.
    @Override
    public void nukeOrderPayment() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeOrderPayment.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfNukeOrderPayment.release(_stmt);
        }
    }

    // Empties the backquoted Order table; each clear commits separately, so rows in other order
    // tables stay until their own methods run.
    @Override
    public void nukeOrder() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeOrder.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfNukeOrder.release(_stmt);
        }
    }

    // Empties the User table despite the plural method name.
    @Override
    public void nukeUsers() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeUsers.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfNukeUsers.release(_stmt);
        }
    }

    // Empties Reservation in its own transaction.
    @Override
    public void nukeReservations() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeReservations.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfNukeReservations.release(_stmt);
        }
    }

    // Empties Voucher in its own transaction.
    @Override
    public void nukeVouchers() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeVouchers.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfNukeVouchers.release(_stmt);
        }
    }

    // Empties OrderExternalPayment; the method name does not mention deletion, but every row is
    // removed.
    @Override
    public void externalCCPayment() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfExternalCCPayment.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Releasing after endTransaction returns the statement to its wrapper, so the next
            // call can reuse it instead of compiling again.
            __db.endTransaction();
            __preparedStmtOfExternalCCPayment.release(_stmt);
        }
    }

    // Empty because no statement binds arguments or maps result rows, so no type converters are
    // involved.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

package group.deny.ad.core.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.common.UserDataCleanupStatement;
import local.H5ConfigInsertAdapter;

/** The h5_config table, in the form Room generates a DAO. */
public final class H5ConfigDao {
    public final AppDatabase_Impl database;
    public final H5ConfigInsertAdapter insertAdapter;
    public final UserDataCleanupStatement deleteByUserStatement;
    public final UserDataCleanupStatement showStatement;
    public final UserDataCleanupStatement resetStatement;

    public H5ConfigDao(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new H5ConfigInsertAdapter(database);
        this.deleteByUserStatement = new UserDataCleanupStatement(database, 12);
        this.showStatement = new UserDataCleanupStatement(database, 13);
        this.resetStatement = new UserDataCleanupStatement(database, 14);
    }

    /** Counts one show of the page [id]: showNum drops by one, never below 0. */
    public void recordShow(long showTime, int id, int userId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = showStatement.acquire();
        statement.bindLong(1, showTime);
        statement.bindLong(2, id);
        statement.bindLong(3, userId);
        execute(showStatement, statement);
    }

    /** Gives every page of the user its full show count for a new period. */
    public void resetShowNum(int userId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = resetStatement.acquire();
        statement.bindLong(1, userId);
        execute(resetStatement, statement);
    }

    private void execute(UserDataCleanupStatement shared, SupportSQLiteStatement statement) {
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }
}

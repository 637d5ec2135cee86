/*
 * Writes h5_config rows through Room. createQuery gives the statement, bind fills its eleven
 * placeholders from one entity, and f inserts a batch through that pair. On a conflict the stored
 * row is replaced whole, not merged, so the counters and lastShowTime in the table come from the
 * new entity.
 */
package local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import app.h5config.H5ConfigEntity;

/** Inserts h5_config rows, replacing a row of the same id and user; rules are stored "@"-joined. */
public final class H5ConfigInsertAdapter extends EntityInsertionAdapter<H5ConfigEntity> {
    public H5ConfigInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `h5_config` (`id`,`userId`,`link`,`showNum`,`displayNum`,`showTime`,"
                + "`showTimeMax`,`clickPro`,`resumePro`,`rules`,`lastShowTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, H5ConfigEntity value) {
        // Placeholder indexes start at 1 and follow the column list in createQuery, so reordering
        // the columns there means reordering these binds too.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getUserId());
        statement.bindString(3, value.getLink());
        statement.bindLong(4, value.getShowNum());
        statement.bindLong(5, value.getDisplayNum());
        statement.bindLong(6, value.getShowTime());
        statement.bindLong(7, value.getShowTimeMax());
        statement.bindLong(8, value.getClickPro());
        statement.bindLong(9, value.getResumePro());
        statement.bindString(10, join(value.getRules()));
        statement.bindLong(11, value.getLastShowTime());
    }

    /** Inserts every row; the caller holds the transaction. */
    public void f(Iterable<? extends H5ConfigEntity> entities) {
        // Room's insert acquires one compiled statement, then binds and executes it once per
        // entity.
        insert(entities);
    }

    /**
     * Puts '@' only between items, each written by its toString: [a, b, c] gives "a@b@c", a single
     * rule stands alone, and an empty list gives empty text.
     */
    private static String join(List<?> rules) {
        StringBuilder text = new StringBuilder();
        for (Object rule : rules) {
            if (text.length() > 0) text.append('@');
            text.append(rule);
        }
        return text.toString();
    }
}

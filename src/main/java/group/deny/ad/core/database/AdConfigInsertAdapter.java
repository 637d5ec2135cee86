/*
 * Gives Room's insertion adapter the INSERT OR REPLACE statement for ads_config and binds each
 * AdConfigEntity into it. f inserts a batch through the inherited insert.
 */
package group.deny.ad.core.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import local.AdConfigEntity;

/** Inserts ads_config rows, replacing a row of the same page and user. */
public final class AdConfigInsertAdapter extends EntityInsertionAdapter<AdConfigEntity> {
    public AdConfigInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // 17 columns and 17 placeholders, in the order bind fills them.
        return "INSERT OR REPLACE INTO `ads_config` (`id`,`userId`,`platform`,`page`,`pageTitle`,`desc`,`reward`,"
                + "`showNum`,`interval`,`lastShowTime`,`totalNum`,`versionId`,`pageId`,`advertisType`,"
                + "`nextAdIntervalTime`,`loopUnit`,`loopNum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, AdConfigEntity value) {
        // Index n binds the nth column of createQuery; for example, showNum is the 8th. Every
        // column is NOT NULL in the schema, so each getter here must return a value.
        statement.bindString(1, value.getId());
        statement.bindLong(2, value.getUserId());
        statement.bindString(3, value.getPlatform());
        statement.bindString(4, value.getPage());
        statement.bindString(5, value.getPageTitle());
        statement.bindString(6, value.getDesc());
        statement.bindLong(7, value.getReward());
        statement.bindLong(8, value.getShowNum());
        statement.bindLong(9, value.getInterval());
        statement.bindLong(10, value.getLastShowTime());
        statement.bindLong(11, value.getTotalNum());
        statement.bindLong(12, value.getVersionId());
        statement.bindLong(13, value.getPageId());
        statement.bindLong(14, value.getAdvertisType());
        statement.bindLong(15, value.getNextAdIntervalTime());
        statement.bindString(16, value.getLoopUnit());
        statement.bindLong(17, value.getLoopNum());
    }

    /** Inserts every row; the caller holds the transaction. */
    public void f(Iterable<? extends AdConfigEntity> entities) {
        // insert acquires the statement once, then binds and runs it for each entity in turn.
        insert(entities);
    }
}

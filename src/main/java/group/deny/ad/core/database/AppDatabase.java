package group.deny.ad.core.database;

import androidx.room.RoomDatabase;

/**
 * The ad database "<packageName>.ad.db" (WrapperAdapter builds it): the users' ad placements
 * (ads_config) and H5 rotation pages (h5_config).
 */
public abstract class AppDatabase extends RoomDatabase {
    public static final int VERSION = 1;

    public abstract AdConfigDao adConfigDao();

    /** The ads_config access, under the name the generated query code uses. */
    public AdConfigDao adsConfigDao() {
        return adConfigDao();
    }

    public abstract H5ConfigDao h5ConfigDao();
}

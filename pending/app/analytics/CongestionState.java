/*
 * Tracks a congestion level from 0 up to the last row of downgradeTable, raising it one step per
 * downgrade call and lowering it one step once recover has been called enough times. Both methods
 * do nothing unless congestion control is enabled in the config. Each level change stamps
 * downgradeTime and lastTime with the current time and persists that time and the level under keys
 * built from appKey.
 */
package app.analytics;

import strings.BookStringHelper;

/**
 * congest 降级控制
 */
public final class CongestionState
{

    /**
     * Rows are indexed by level, and recover compares hitCount with column 1 of the current row.
     */
    public static final long[][] downgradeTable;
    public String appKey;
    public AppConfig context;
    public int level;
    public int stage;
    public int hitCount;
    public long downgradeTime;
    public long lastTime; // 上一次降级或恢复的时间

    static {
        downgradeTable = new long[][]{{60000L, 0L, 10L}, {120000L, 5L, 1L}, {240000L, 5L, 1L}, {480000L, 4L, 1L}, {960000L, 2L, 1L}};
    }

    public final void downgrade() {
        if (!this.context.initConfig.isCongestionControlEnable()) {
            return;
        }
        // Level is capped at the last index, 4; at the cap only hitCount is cleared and nothing is
        // persisted.
        if (this.level < CongestionState.downgradeTable.length - 1) {
            final long currentTimeMillis = System.currentTimeMillis();
            ++this.level;
            this.hitCount = 0;
            this.stage = 1;
            this.lastTime = currentTimeMillis;
            this.downgradeTime = currentTimeMillis;
            this.context.preferences.edit().putLong(BookStringHelper.buildKey(new StringBuilder(), this.appKey, "downgrade_time"), currentTimeMillis).putInt(BookStringHelper.concatKey(this.appKey, "downgrade_index"), this.level).apply();
            return;
        }
        this.hitCount = 0;
    }

    public final void recover() {
        if (!this.context.initConfig.isCongestionControlEnable()) {
            return;
        }
        final long currentTimeMillis = System.currentTimeMillis();
        final int hitCount = this.hitCount;
        final long[][] downgradeTable = CongestionState.downgradeTable;
        final int level = this.level;
        // Example at level 1, where the threshold is 5: five calls raise hitCount from 0 to 5 and
        // the sixth steps down. Once more than 1800000 ms have passed since the last level change,
        // the next call steps down at once.
        if (hitCount < downgradeTable[level][1] && currentTimeMillis - this.lastTime <= 1800000L) {
            ++this.hitCount;
            return;
        }
        if (level > 0) {
            final long currentTimeMillis2 = System.currentTimeMillis();
            --this.level;
            this.stage = 1;
            // Set to 1 rather than 0, so the new level needs one fewer call before the next step
            // down.
            this.hitCount = 1;
            this.downgradeTime = currentTimeMillis2;
            this.lastTime = currentTimeMillis2;
            this.context.preferences.edit().putLong(BookStringHelper.buildKey(new StringBuilder(), this.appKey, "downgrade_time"), currentTimeMillis2).putInt(BookStringHelper.concatKey(this.appKey, "downgrade_index"), this.level).apply();
        }
    }
}

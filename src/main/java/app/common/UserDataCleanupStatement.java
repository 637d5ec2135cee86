/*
 * Supplies the SQL text for one of nineteen statements chosen by kind. They clear or reassign rows
 * in the drama_record, history_op, shelf_op, reading_statistic, user, ads_config, h5_config,
 * search_keyword_history and user_action_show_time tables. Room compiles the text once per
 * instance, and callers bind the ? placeholders left to right from index 1.
 */
package app.common;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserDataCleanupStatement extends SharedSQLiteStatement {
    // Selects which statement createQuery() returns.
    public final int kind;

    public UserDataCleanupStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Any kind outside 0 to 17 selects the default statement.
        switch (this.kind) {
            case 0:
                return "delete from `drama_record` where userId=? and sectionId = ?";
            case 1:
                return "delete from `drama_record` where userId=? and dramaId = ? and sectionId = ?";
            case 2:
                // Deletes every row up to and including the bound id for one uid. Kind 6 does the
                // same on shelf_op.
                return "delete from `history_op` where id <= ? and uid=?";
            case 3:
                return "delete from `history_op` where uid=?";
            case 4:
                // Kinds 4 and 7 move rows still holding uid <= 0 onto the bound uid.
                return "update history_op set uid=? where uid<=0";
            case 5:
                return "update `reading_statistic` set pendingTimeSeconds=0 where date=? and userId=?";
            case 6:
                return "delete from `shelf_op` where id <= ? and uid=?";
            case 7:
                return "update shelf_op set uid=? where uid<=0";
            case 8:
                return "update user set token=NULL";
            case 9:
                return "delete from user";
            case 10:
                return "delete from ads_config where userId=?";
            case 11:
                // A positive showNum drops by one, and anything else becomes -1. For example 3
                // becomes 2, 1 becomes 0, and both 0 and -1 become -1.
                return "update ads_config set showNum = case when showNum > 0 then showNum - 1 else -1 end, lastShowTime=?  where page=? and userId=?";
            case 12:
                return "delete from h5_config where userId=?";
            case 13:
                // Only rows with showNum > 0 change, so this never takes showNum below 0. Rows
                // already at 0 also keep their lastShowTime.
                return "update h5_config set showNum = showNum - 1, lastShowTime=?  where id=? and userId=? and showNum > 0";
            case 14:
                // Restores each row's showNum from its displayNum and zeroes lastShowTime, which
                // undoes kind 13 for that user.
                return "update h5_config set showNum = displayNum, lastShowTime=0 where userId=?";
            case 15:
                return "delete from `search_keyword_history` where keyword=?";
            case 16:
                return "delete from `search_keyword_history`";
            case 17:
                return "delete from user_action_show_time where showTime<= ?";
            default:
                return "delete from user_action_show_time";
        }
    }
}

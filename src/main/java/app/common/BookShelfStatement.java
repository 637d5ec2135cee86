/*
 * Supplies the SQL text for one of thirty update and delete statements over the library,
 * book_shelf and bookmark tables, chosen by the kind given at construction. Room's
 * SharedSQLiteStatement compiles that text and reuses the compiled statement, so each instance
 * stands for one fixed statement. Callers bind its ? placeholders left to right, starting at index
 * 1.
 */
package app.common;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookShelfStatement extends SharedSQLiteStatement {
    // Selects which statement createQuery() returns.
    public final int kind;

    /**
     * kind can be any int. createQuery() is only called when Room first needs the compiled
     * statement, which is after this constructor has set the field. Values outside 0 to 28 fall
     * through to the default statement.
     */
    public BookShelfStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Rows with uid or userId <= 0 are the ones not yet tied to a positive user id. In
        // book_shelf, bookId > 0 selects book rows and bookId <= 0 selects rows addressed by
        // folderName.
        switch (this.kind) {
            case 0:
                return "update library set autoSubscribe=? where bookId=? and uid=?";
            case 1:
                // OR IGNORE makes SQLite skip a row whose new uid would break a uniqueness
                // constraint, rather than aborting the whole update. Skipped rows keep uid <= 0,
                // and kind 2 deletes exactly those rows.
                return "update or ignore library set uid=? where uid<=0";
            case 2:
                return "delete from library where uid<=0";
            case 3:
                return "update library set firstChapterId=? where bookId=?";
            case 4:
                // The filter top < 2 leaves out the top == 2 row, which kind 20 reads folderName
                // from. Rows this update skips on conflict remain for kind 5 to delete.
                return "update or ignore book_shelf set userId=? where userId<=0 and top < 2 and bookId <=0";
            case 5:
                return "delete from book_shelf where userId<=0 and top < 2";
            case 6:
                // Binds 1=userId, 2=order, 3=orderFile, 4=bookId. The backticks are needed because
                // ORDER is an SQL keyword.
                return "update book_shelf set userId=?, `order`=?,orderFile=? where bookId =? ";
            case 7:
                return "update book_shelf set orderFile=? where tId =? and bookId > 0 and userId=?";
            case 8:
                // Folder rows (bookId <= 0) keep their position in `order`. Book rows in kinds 7,
                // 14 and 16 use orderFile instead.
                return "update book_shelf set `order`=? where tId =? and folderName = ? and bookId <= 0 and userId=?";
            case 9:
                return "update book_shelf set `order`=?  where tId =? and bookId > 0 and userId=?";
            case 10:
                return "update book_shelf set folderName=?,`order`=? where tId=? and bookId > 0 and userId=?";
            case 11:
                // This rewrites both folderName and tId of every matching row. The old tId is
                // bound third, after the new values.
                return "update book_shelf set folderName=?,`tId`=? where tId=? and userId=?";
            case 12:
                return "update book_shelf set folderName=? where folderName=? and userId=?";
            case 13:
                return "update `book_shelf` set bookUpdateState=0 where userId=? and bookId >0";
            case 14:
                // Kinds 14 to 17 pin rows with top=1 or unpin them with top=0, storing a new
                // position in the same update. Kinds 14 and 16 act on books and kinds 15 and 17 on
                // folders.
                return "update book_shelf set top =1, orderFile = ?  where tId = ? and bookId > 0 and userId=?";
            case 15:
                return "update book_shelf set top =1, `order` = ?  where tId = ? and folderName = ? and bookId <=0 and userId=?";
            case 16:
                return "update book_shelf set top =0, orderFile = ?  where tId = ? and bookId > 0 and userId=?";
            case 17:
                return "update book_shelf set top =0, `order` = ?  where tId = ? and folderName = ? and bookId <=0 and userId=?";
            case 18:
                return "delete from book_shelf where bookId=? and userId=? and top < 2";
            case 19:
                return "delete from book_shelf where folderName = ? and userId=? and bookId <=0 and top < 2";
            case 20:
                // If no row has userId=0 and top == 2, the scalar subquery yields NULL, and
                // folderName becomes NULL on the matched rows.
                return "update or ignore book_shelf set folderName = (select folderName from book_shelf where userId=0 and top == 2) where userId<=0 and bookId > 0";
            case 21:
                return "update `book_shelf` set bookUpdateState=0 where bookId=? and userId=?";
            case 22:
                return "delete from bookmark where id=?";
            case 23:
                return "delete from bookmark where bookId=? and userId=?";
            case 24:
                return "delete from bookmark";
            case 25:
                return "delete from bookmark where bookId=? and userId=? and chapterPosition=? and chapterId=?";
            case 26:
                return "delete from bookmark where userId=?";
            case 27:
                return "update bookmark set userId=? where userId<=0";
            case 28:
                return "delete from `drama_collect` where userId=? and sectionId = ?";
            // Reached for every kind other than 0 to 28, so kind 29, a negative kind or a large
            // kind all give this delete.
            default:
                return "delete from `drama_collect` where userId=? and dramaId = ? and sectionId = ?";
        }
    }
}

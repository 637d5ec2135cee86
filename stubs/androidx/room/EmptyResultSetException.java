// Stand-in for androidx.room:room-rxjava2's EmptyResultSetException (not served by the registry):
// thrown when a query that must return one row returns none.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}

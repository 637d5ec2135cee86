/*
 * Immutable value object for one reading statistic row: an int date and a user id with total and
 * pending seconds. Equality, hashing and toString use all four fields, so rows for the same date
 * and user with different totals are unequal.
 */
package app.book.model;

public final class ReadingStatisticEntity {
    public final int date;
    public final int userId;
    public final int totalTimeSeconds;
    public final int pendingTimeSeconds;

    /**
     * Values are stored as passed with no range checks.
     */
    public ReadingStatisticEntity(int date, int userId, int totalTimeSeconds, int pendingTimeSeconds) {
        this.date = date;
        this.userId = userId;
        this.totalTimeSeconds = totalTimeSeconds;
        this.pendingTimeSeconds = pendingTimeSeconds;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ReadingStatisticEntity)) {
            return false;
        } else {
            ReadingStatisticEntity other = (ReadingStatisticEntity) o;
            // Fields are compared in declaration order; the first difference returns false.
            if (this.date != other.date) {
                return false;
            } else if (this.userId != other.userId) {
                return false;
            } else if (this.totalTimeSeconds != other.totalTimeSeconds) {
                return false;
            } else {
                return this.pendingTimeSeconds == other.pendingTimeSeconds;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 chain over the four fields, so equal rows always hash equally as equals
        // requires.
        int result = Integer.hashCode(this.date);
        result = 31 * result + Integer.hashCode(this.userId);
        result = 31 * result + Integer.hashCode(this.totalTimeSeconds);
        return 31 * result + Integer.hashCode(this.pendingTimeSeconds);
    }

    @Override
    public final String toString() {
        return "ReadingStatisticEntity(date=" + this.date + ", userId=" + this.userId + ", totalTimeSeconds=" + this.totalTimeSeconds + ", pendingTimeSeconds=" + this.pendingTimeSeconds + ")";
    }

}

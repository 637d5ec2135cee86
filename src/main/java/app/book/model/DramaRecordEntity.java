/*
 * Immutable value object for a drama record entry with the same six fields as the collect entity:
 * drama, user, section, episode, second and update time. Equality, hashing and toString use every
 * field, so a record whose updateTime changes becomes a different key in a hash-based collection.
 */
package app.book.model;

public final class DramaRecordEntity {
    public final long dramaId;
    public final int userId;
    public final int sectionId;
    public final int dramaEps;
    public final int dramaSecond;
    public final long updateTime;

    /**
     * updateTime is the fifth parameter and dramaSecond the sixth, the reverse of the field order,
     * so swap neither when calling positionally.
     */
    public DramaRecordEntity(long dramaId, int userId, int sectionId, int dramaEps, long updateTime, int dramaSecond) {
        this.dramaId = dramaId;
        this.userId = userId;
        this.sectionId = sectionId;
        this.dramaEps = dramaEps;
        this.dramaSecond = dramaSecond;
        this.updateTime = updateTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DramaRecordEntity)) {
            return false;
        } else {
            DramaRecordEntity other = (DramaRecordEntity) o;
            // Compares field by field and returns false at the first difference; only an exact
            // match of all six returns true.
            if (this.dramaId != other.dramaId) {
                return false;
            } else if (this.userId != other.userId) {
                return false;
            } else if (this.sectionId != other.sectionId) {
                return false;
            } else if (this.dramaEps != other.dramaEps) {
                return false;
            } else if (this.dramaSecond != other.dramaSecond) {
                return false;
            } else {
                return this.updateTime == other.updateTime;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the six fields in declaration order with factor 31, consistent with equals; the
        // long fields are folded to int by Long.hashCode.
        int result = Long.hashCode(this.dramaId);
        result = 31 * result + Integer.hashCode(this.userId);
        result = 31 * result + Integer.hashCode(this.sectionId);
        result = 31 * result + Integer.hashCode(this.dramaEps);
        result = 31 * result + Integer.hashCode(this.dramaSecond);
        return 31 * result + Long.hashCode(this.updateTime);
    }

    @Override
    public final String toString() {
        return "DramaRecordEntity(dramaId=" + this.dramaId + ", userId=" + this.userId + ", sectionId=" + this.sectionId + ", dramaEps=" + this.dramaEps + ", dramaSecond=" + this.dramaSecond + ", updateTime=" + this.updateTime + ")";
    }
}

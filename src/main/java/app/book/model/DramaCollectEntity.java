/*
 * Immutable value object for a drama collect entry with six fields: drama, user, section, episode,
 * second and update time. Equality, hashing and toString all cover every field, so two entries for
 * the same drama and user that differ only in updateTime are unequal and hash apart in sets or map
 * keys.
 */
package app.book.model;

public final class DramaCollectEntity {
    public final long dramaId;
    public final int userId;
    public final int sectionId;
    public final int dramaEps;
    public final int dramaSecond;
    public final long updateTime;

    /**
     * Parameter order differs from field order: updateTime comes fifth and dramaSecond sixth, so
     * positional calls must pass the long time before the int second.
     */
    public DramaCollectEntity(long dramaId, int userId, int sectionId, int dramaEps, long updateTime, int dramaSecond) {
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
        } else if (!(o instanceof DramaCollectEntity)) {
            return false;
        } else {
            DramaCollectEntity other = (DramaCollectEntity) o;
            // Fields are checked in declaration order and the first mismatch returns false;
            // updateTime is compared last.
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
        // Usual multiply-by-31 chain over the same six fields equals uses, so equal objects always
        // get equal hashes; Long.hashCode folds the long's high and low halves with XOR.
        int result = Long.hashCode(this.dramaId);
        result = 31 * result + Integer.hashCode(this.userId);
        result = 31 * result + Integer.hashCode(this.sectionId);
        result = 31 * result + Integer.hashCode(this.dramaEps);
        result = 31 * result + Integer.hashCode(this.dramaSecond);
        return 31 * result + Long.hashCode(this.updateTime);
    }

    @Override
    public final String toString() {
        return "DramaCollectEntity(dramaId=" + this.dramaId + ", userId=" + this.userId + ", sectionId=" + this.sectionId + ", dramaEps=" + this.dramaEps + ", dramaSecond=" + this.dramaSecond + ", updateTime=" + this.updateTime + ")";
    }
}

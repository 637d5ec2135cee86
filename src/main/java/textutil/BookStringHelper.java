package textutil;

/**
 * String building shared by the toString methods of the LINE sign-in tokens.
 */
public final class BookStringHelper {

    private BookStringHelper() {
    }

    /** Appends the value, then the suffix, and returns the whole text. */
    public static String appendAndBuild(long value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}

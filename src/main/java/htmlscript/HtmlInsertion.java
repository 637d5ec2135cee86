package htmlscript;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Where HtmlScriptInjector puts its script tag: right after an opening tag (the targets: head,
 * body, html) or right before a closing one (the fallbacks), at the first match that is not
 * inside an HTML comment. The last fallback is the end of the document.
 */
public final class HtmlInsertion {

    public static final Pattern FIRST_TARGET = Pattern.compile("<head\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern FIRST_FALLBACK = Pattern.compile("</head\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern SECOND_TARGET = Pattern.compile("<body\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern SECOND_FALLBACK = Pattern.compile("</body\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern THIRD_TARGET = Pattern.compile("<html\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern THIRD_FALLBACK = Pattern.compile("</html\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern LAST_FALLBACK = Pattern.compile("\\z");

    private HtmlInsertion() {
    }

    /** Inserts the tag after the first uncommented match; false when there is none. */
    public static boolean insertAtTarget(String html, StringBuilder out, Pattern pattern, String tag, int[][] comments) {
        return insert(html, out, pattern, tag, comments, true);
    }

    /** Inserts the tag before the first uncommented match; false when there is none. */
    public static boolean insertAtFallback(String html, StringBuilder out, Pattern pattern, String tag, int[][] comments) {
        return insert(html, out, pattern, tag, comments, false);
    }

    private static boolean insert(String html, StringBuilder out, Pattern pattern, String tag, int[][] comments, boolean after) {
        Matcher matcher = pattern.matcher(html);
        while (matcher.find()) {
            if (inComment(matcher.start(), comments)) {
                continue;
            }
            int at = after ? matcher.end() : matcher.start();
            out.setLength(0);
            out.append(html, 0, at).append(tag).append(html, at, html.length());
            return true;
        }
        return false;
    }

    private static boolean inComment(int index, int[][] comments) {
        for (int[] range : comments) {
            if (index >= range[0] && index < range[1]) {
                return true;
            }
        }
        return false;
    }
}

package htmlscript;

import app.common.UriUtil;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.regex.Pattern;

public abstract class HtmlScriptInjector {
    public static final ScriptHolder instance = new ScriptHolder();

    /**
     * Wraps the script in a script tag and inserts it into the HTML at the first position
     * one of the insertion patterns finds. If none matches, the script tag is prepended.
     *
     * @param script JavaScript code to inject
     * @param html HTML content
     * @return HTML with script injected
     */
    public static String injectScript(String script, String html) {
        Pattern firstFallback = HtmlInsertion.FIRST_FALLBACK;
        // The script goes between the tags verbatim, without escaping.
        String scriptTag = "<script type=\"text/javascript\">" + script + "</script>";
        UriUtil.requireNotEmpty(html, "HTML is null or empty");
        // collect the ranges of HTML comments for the insertion helpers
        ArrayList<int[]> commentRanges = new ArrayList<>();
        int length = html.length();
        // Each range runs from the index of "<!--" to the index where "-->" starts; for
        // "a<!--x-->b" that is {1, 6}. An unclosed comment runs to html.length().
        int i = 0;
        while (i < length) {
            int commentStart = html.indexOf("<!--", i);
            if (commentStart >= 0) {
                int commentEnd = html.indexOf("-->", commentStart);
                if (commentEnd >= 0) {
                    commentRanges.add(new int[]{commentStart, commentEnd});
                    i = commentEnd + 3;
                    continue;
                }
                commentRanges.add(new int[]{commentStart, length});
            }
            // Finding no further comment, or an unclosed one, ends the scan.
            i = length;
        }
        int[][] comments = commentRanges.toArray((int[][]) Array.newInstance(int.class, 0, 2));
        // Sized for html plus the tag with 16 spare, so the insert rarely grows the buffer.
        StringBuilder builder = new StringBuilder(scriptTag.length() + html.length() + 16);
        // Order matters: the first helper returning true wins, and builder is read only in that
        // case.
        return HtmlInsertion.insertAtTarget(html, builder, HtmlInsertion.FIRST_TARGET, scriptTag, comments)
                || HtmlInsertion.insertAtFallback(html, builder, HtmlInsertion.FIRST_FALLBACK, scriptTag, comments)
                || HtmlInsertion.insertAtTarget(html, builder, HtmlInsertion.SECOND_TARGET, scriptTag, comments)
                || HtmlInsertion.insertAtFallback(html, builder, HtmlInsertion.SECOND_FALLBACK, scriptTag, comments)
                || HtmlInsertion.insertAtTarget(html, builder, HtmlInsertion.THIRD_TARGET, scriptTag, comments)
                || HtmlInsertion.insertAtFallback(html, builder, HtmlInsertion.THIRD_FALLBACK, scriptTag, comments)
                || HtmlInsertion.insertAtFallback(html, builder, HtmlInsertion.LAST_FALLBACK, scriptTag, comments)
                ? builder.toString() : scriptTag.concat(html);
    }
}

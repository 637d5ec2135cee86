// Stand-in for an internal of the video engine bundled with the short-play SDK (com.ss.ttvideoengine.log.ContentDataReporter; not served by a registry).
// The tree's merged task classes name it; the stand-in player has no engine, so there is no content data to report.
package com.ss.ttvideoengine.log;

public class ContentDataReporter {
    public static void a(ContentDataReporter reporter) {
    }
}

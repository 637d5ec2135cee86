// Stand-in for an internal of the video engine bundled with the short-play SDK (com.ss.ttvideoengine.log.VideoEventLoggerV2; not served by a registry).
// The tree's merged task classes name it; the stand-in player has no engine, so there are no engine events to log.
package com.ss.ttvideoengine.log;

public class VideoEventLoggerV2 {
    public static void a(VideoEventLoggerV2 logger) {
    }
}

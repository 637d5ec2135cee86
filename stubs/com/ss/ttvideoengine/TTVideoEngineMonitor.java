// Stand-in for an internal of the video engine bundled with the short-play SDK (com.ss.ttvideoengine.TTVideoEngineMonitor; not served by a registry).
// The tree's merged task classes name it; the stand-in player has no engine, so there is nothing to monitor.
package com.ss.ttvideoengine;

public class TTVideoEngineMonitor {
    /** Runs one monitor pass. */
    public static void a(TTVideoEngineMonitor monitor) {
    }
}

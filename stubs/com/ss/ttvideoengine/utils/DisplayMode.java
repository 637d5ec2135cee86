// Stand-in for an internal of the video engine bundled with the short-play SDK (com.ss.ttvideoengine.utils.DisplayMode; not served by a registry).
// The tree's merged task classes name it; the stand-in player has no engine, so there is no display mode to apply.
package com.ss.ttvideoengine.utils;

public class DisplayMode {
    public static void a(DisplayMode mode) {
    }
}

// Stand-in for an internal of the video engine bundled with the short-play SDK (com.ss.ttvideoengine.preRender.TimerDefault; not served by a registry).
// The tree's merged task classes name it; the stand-in player has no engine, so no pre-render timer runs.
package com.ss.ttvideoengine.preRender;

public class TimerDefault {
    public static void a(TimerDefault timer) {
    }
}

// Stand-in for an internal of the video engine bundled with the short-play SDK (com.ss.ttvideoengine.strategy.utils.BufferCheckUtil; not served by a registry).
// The tree's merged task classes name it; the stand-in player has no engine, so there is no buffer to check.
package com.ss.ttvideoengine.strategy.utils;

public class BufferCheckUtil {
    public static void a(BufferCheckUtil util) {
    }
}

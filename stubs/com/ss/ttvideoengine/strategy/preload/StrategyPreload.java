// Stand-in for an internal of the video engine bundled with the short-play SDK (com.ss.ttvideoengine.strategy.preload.StrategyPreload; not served by a registry).
// The tree's merged task classes name it; the stand-in player has no engine, so nothing is preloaded.
package com.ss.ttvideoengine.strategy.preload;

public class StrategyPreload {
    public static void a(StrategyPreload preload, int code, String info) {
    }
}

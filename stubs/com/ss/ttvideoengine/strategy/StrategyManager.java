// Stand-in for an internal of the video engine bundled with the short-play SDK (com.ss.ttvideoengine.strategy.StrategyManager; not served by a registry).
// The tree's merged task classes name it; the stand-in player has no engine, so there is no play strategy to update.
package com.ss.ttvideoengine.strategy;

public class StrategyManager {
    public static void e(StrategyManager manager, int code, String info) {
    }
}

// Stand-in for an internal of the video engine bundled with the short-play SDK (com.ss.ttvideoengine.strategy.preload.PreloadListener; not served by a registry).
// The tree's merged task classes name it; the stand-in player has no engine, so it only declares the callback.
package com.ss.ttvideoengine.strategy.preload;

public interface PreloadListener {
    void onResult(int code, String info);
}

// Stand-in for an internal of the video engine bundled with the short-play SDK (com.ss.ttvideoengine.TTVideoEngineImpl; not served by a registry).
// The tree's merged task classes name it; the stand-in player has no engine, so a surface is simply accepted.
package com.ss.ttvideoengine;

public class TTVideoEngineImpl {
    /** Takes a new output surface; 0 means accepted. */
    public static int g(TTVideoEngineImpl engine, com.ss.texturerender.VideoSurface videoSurface,
                        android.view.Surface surface) {
        return 0;
    }
}

// Stand-in for an internal of the video engine bundled with the short-play SDK (com.ss.ttvideoengine.TTVideoEnginePool; not served by a registry).
// The tree's merged task classes name it; the stand-in player has no engine, so there are no pooled engines to release.
package com.ss.ttvideoengine;

public class TTVideoEnginePool {
    public void doReleaseCoreEnginesAndCodecAsync() {
    }
}

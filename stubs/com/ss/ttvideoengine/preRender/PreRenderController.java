// Stand-in for an internal of the video engine bundled with the short-play SDK (com.ss.ttvideoengine.preRender.PreRenderController; not served by a registry).
// The tree's merged task classes name it; the stand-in player has no engine, so nothing is pre-rendered.
package com.ss.ttvideoengine.preRender;

public class PreRenderController {
    public static void b(PreRenderController controller) {
    }
}

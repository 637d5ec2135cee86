// Stand-in for an internal of the video engine bundled with the short-play SDK (com.ss.texturerender.VideoSurface; not served by a registry).
// The tree's merged task classes name it; the stand-in player has no engine, so it only declares the callback.
package com.ss.texturerender;

public class VideoSurface {
    public interface OnSetSurfaceListener {
        int onSetSurface(VideoSurface videoSurface, android.view.Surface surface);
    }
}

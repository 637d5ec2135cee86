// Stand-in for the video engine's Resolution (com.ss.ttvideoengine, bundled with the short-play SDK, not served by a
// registry). The player stand-in offers the resolutions an episode's data lists; the app shows them by toString().
package com.ss.ttvideoengine;

public enum Resolution {
    Standard("360p"),
    High("480p"),
    SuperHigh("720p"),
    ExtremelyHigh("1080p");

    private final String label;

    Resolution(String label) {
        this.label = label;
    }

    /** The resolution with this label ("720p"), or null when there is none. */
    public static Resolution fromLabel(String label) {
        for (Resolution r : values()) {
            if (r.label.equalsIgnoreCase(label)) {
                return r;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return label;
    }
}

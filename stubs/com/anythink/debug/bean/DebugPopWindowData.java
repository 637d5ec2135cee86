// Stand-in for the TopOn/AnyThink ad SDK's debugger pop-up data (com.anythink.debug), which no
// registry serves.
package com.anythink.debug.bean;

public class DebugPopWindowData {
    public static class PlaceGroupData {
        public final String name;

        public PlaceGroupData(String name) {
            this.name = name;
        }
    }
}

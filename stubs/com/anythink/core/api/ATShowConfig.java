// Stand-in for the TopOn/AnyThink ad SDK's show options (see ATSDK).
package com.anythink.core.api;

public class ATShowConfig {
    private ATShowConfig() {
    }

    public static class Builder {
        public ATShowConfig build() {
            return new ATShowConfig();
        }
    }
}

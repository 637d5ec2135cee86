// Stand-in for the short-play SDK's drama type (com.bytedance.sdk.shortplay.api.ShortPlay; the SDK is not served by a
// registry). It holds what the app and the SDK's feed client read, parsed from the video service's JSON.
package com.bytedance.sdk.shortplay.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ShortPlay {
    public long id;
    public String title;
    public String desc;
    /** Number of episodes. */
    public int total;
    public String coverImage;
    public String language;
    public String country;
    public final List<ShortPlayCategory> categories = new ArrayList<>();
    public final List<EpisodeData> episodes = new ArrayList<>();
    public boolean isCollected;
    public int totalCollectCount;
    /** 1 once every episode is out, else 0. */
    public int progressState;

    public static ShortPlay createFromJSON(String country, JSONObject json) {
        ShortPlay play = new ShortPlay();
        play.country = country;
        play.id = json.optLong("id");
        play.title = json.optString("title");
        play.desc = json.optString("desc");
        play.total = json.optInt("total");
        play.coverImage = json.optString("cover_image");
        play.language = json.optString("language");
        play.progressState = json.optInt("progress_state");
        JSONArray categories = json.optJSONArray("categories");
        if (categories != null) {
            for (int i = 0; i < categories.length(); i++) {
                JSONObject item = categories.optJSONObject(i);
                if (item != null) {
                    play.categories.add(new ShortPlayCategory(item));
                }
            }
        }
        JSONArray episodes = json.optJSONArray("episodes");
        if (episodes != null) {
            for (int i = 0; i < episodes.length(); i++) {
                JSONObject item = episodes.optJSONObject(i);
                if (item != null) {
                    play.episodes.add(new EpisodeData(item, country));
                }
            }
        }
        return play;
    }

    /** The episode with this 1-based index, or null when its data is not loaded. */
    public EpisodeData findEpisode(int index) {
        for (EpisodeData episode : episodes) {
            if (episode.index == index) {
                return episode;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "ShortPlay{id=" + id + ", title=" + title + ", total=" + total + "}";
    }

    public static class ShortPlayCategory {
        public long id;
        public String name;

        public ShortPlayCategory(long id, String name) {
            this.id = id;
            this.name = name;
        }

        public ShortPlayCategory(JSONObject json) {
            this(json.optLong("id"), json.optString("name"));
        }

        @Override
        public String toString() {
            return name;
        }
    }
}

// Stand-in for the short-play SDK's episode type (com.bytedance.sdk.shortplay.api.EpisodeData; not served by a
// registry): one episode as the video service describes it.
package com.bytedance.sdk.shortplay.api;

import com.ss.ttvideoengine.Resolution;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EpisodeData {
    public String id;
    public String vid;
    /** 1-based position in the drama. */
    public int index;
    /** Length in seconds. */
    public int duration;
    public String country;
    public final List<Resolution> resolutions = new ArrayList<>();
    /** The countries (ISO codes) where the episode may play; empty: everywhere. */
    public final List<String> countries = new ArrayList<>();

    public EpisodeData(JSONObject json, String country) {
        this.country = country;
        id = json.optString("episode_id");
        vid = json.optString("vid");
        index = json.optInt("index");
        duration = json.optInt("duration");
        JSONArray list = json.optJSONArray("resolutions");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                Resolution resolution = Resolution.fromLabel(list.optString(i));
                if (resolution != null) {
                    resolutions.add(resolution);
                }
            }
        }
        JSONArray allowed = json.optJSONArray("countries");
        if (allowed != null) {
            for (int i = 0; i < allowed.length(); i++) {
                countries.add(allowed.optString(i));
            }
        }
    }

    @Override
    public String toString() {
        return "EpisodeData{index=" + index + ", vid=" + vid + "}";
    }
}

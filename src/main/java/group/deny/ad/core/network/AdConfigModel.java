/*
 * A plain Moshi target: keys without @Json match the field names, and the others map from
 * snake_case keys.
 */
package group.deny.ad.core.network;

import com.squareup.moshi.Json;

/** One page's ad placement from v1/ads.list_new or v1/ads.unlogin_list_new. */
public class AdConfigModel {
    /**
     * Moshi builds the object through the no-arg constructor, so a key missing from the JSON keeps
     * these defaults, and the strings stay empty rather than null.
     */
    public String id = "";
    public String platform = "";
    public String page = "";
    @Json(name = "page_title")
    public String pageTitle = "";
    public String desc = "";
    public int reward;
    @Json(name = "show_num")
    public int showNum;
    public int interval;
    @Json(name = "total_num")
    public int totalNum;
    @Json(name = "version_id")
    public int versionId;
    @Json(name = "page_id")
    public int pageId;
    @Json(name = "advertis_type")
    public int advertisType;
    @Json(name = "next_ad_interval_time")
    public int nextAdIntervalTime;
    @Json(name = "loop_unit")
    public String loopUnit = "";
    @Json(name = "loop_num")
    public int loopNum;

    public AdConfigModel() {
    }
}

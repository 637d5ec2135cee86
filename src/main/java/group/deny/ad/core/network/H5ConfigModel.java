/*
 * Moshi fills these fields by name or by the @Json key, and an absent key keeps the field's
 * default.
 */
package group.deny.ad.core.network;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/** One H5 page of v1/mn/getInfo's "list". */
public class H5ConfigModel {
    public int id;
    public String link = "";
    @Json(name = "show_num")
    public int showNum;
    @Json(name = "display_num")
    public int displayNum;
    @Json(name = "show_time")
    public int showTime;
    @Json(name = "show_time_max")
    public int showTimeMax;
    @Json(name = "click_pro")
    public int clickPro;
    @Json(name = "resume_pro")
    public int resumePro;
    /**
     * Starts empty, so a response without rules gives an empty list.
     */
    public List<String> rules = new ArrayList<>();

    public H5ConfigModel() {
    }
}

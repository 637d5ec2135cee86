package group.deny.ad.core.network;

import java.util.LinkedHashMap;
import java.util.Map;

/** The ad placements of v1/ads.list_new and v1/ads.unlogin_list_new, page to placement. */
public class AdsConfigsModel {
    public Map<String, AdConfigModel> configs = new LinkedHashMap<>();

    public AdsConfigsModel() {
    }
}

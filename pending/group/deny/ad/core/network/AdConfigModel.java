package group.deny.ad.core.network;

/** One page's ad placement from v1/ads.list_new or v1/ads.unlogin_list_new. */
public class AdConfigModel {
    public String id = "";
    public String platform = "";
    public String page = "";
    public String pageTitle = "";
    public String desc = "";
    public int reward;
    public int showNum;
    public int interval;
    public int totalNum;
    public int versionId;
    public int pageId;
    public int advertisType;
    public int nextAdIntervalTime;
    public String loopUnit = "";
    public int loopNum;

    public AdConfigModel() {
    }
}

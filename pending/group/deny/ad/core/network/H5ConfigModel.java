package group.deny.ad.core.network;

import java.util.ArrayList;
import java.util.List;

/** One H5 page of v1/mn/getInfo's "list". */
public class H5ConfigModel {
    public int id;
    public String link = "";
    public int showNum;
    public int displayNum;
    public int showTime;
    public int showTimeMax;
    public int clickPro;
    public int resumePro;
    public List<String> rules = new ArrayList<>();

    public H5ConfigModel() {
    }
}

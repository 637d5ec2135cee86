package group.deny.ad.core.network;

/** The answer of v1/ads.finish_new; no caller reads a field of it. */
public class AdRewardModel {
    public AdRewardModel() {
    }
}

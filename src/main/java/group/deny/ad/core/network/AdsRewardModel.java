package group.deny.ad.core.network;

/** The answer of v1/ads.reward; no caller reads a field of it. */
public class AdsRewardModel {
    public AdsRewardModel() {
    }
}

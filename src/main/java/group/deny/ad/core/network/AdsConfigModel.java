package group.deny.ad.core.network;

/** The answer of v1/ads.config; no caller reads a field of it. */
public class AdsConfigModel {
    public AdsConfigModel() {
    }
}

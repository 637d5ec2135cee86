package group.deny.attribution.core.network.model;

/**
 * The reply of an attribution lookup.
 */
public final class NdlDataRespModel {
    public NdlDataModel data = new NdlDataModel();

    public NdlDataRespModel() {
    }
}

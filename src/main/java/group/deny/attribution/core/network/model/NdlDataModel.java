package group.deny.attribution.core.network.model;

/**
 * The attribution data found for the device: its content, state and message.
 */
public final class NdlDataModel {
    public String content = "";
    public int status;
    public String message = "";

    public NdlDataModel() {
    }
}

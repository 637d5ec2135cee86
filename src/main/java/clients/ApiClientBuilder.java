package clients;

import com.google.android.gms.common.api.Api;

/**
 * Client builder of the Play services sign-in API; kind tells the builders apart. The app builds
 * no client through it, so buildClient keeps the library's default.
 */
public final class ApiClientBuilder extends Api.AbstractClientBuilder {

    public final int kind;

    public ApiClientBuilder(int kind) {
        this.kind = kind;
    }
}

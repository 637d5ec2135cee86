package signin;

import clients.ApiClientBuilder;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;

public abstract class SignInConstants {
    public static final ApiClientBuilder clientKey;

    public static final i_2 signInApi;

    static {
        h_2 apiKey = new h_2();
        clientKey = new ApiClientBuilder(1);
        // These Scope objects are built and then dropped; only clientKey and signInApi are kept.
        new Scope(1, "profile");
        new Scope(1, "email");
        signInApi = new i_2("SignIn.API", clientKey, apiKey);
    }
}

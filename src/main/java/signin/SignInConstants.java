/*
 * Builds the sign-in Api descriptor named SignIn.API once, when the class loads, from clientKey
 * and a new Api.ClientKey.
 */
package signin;

import clients.ApiClientBuilder;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Api;

public abstract class SignInConstants {
    public static final ApiClientBuilder clientKey;

    public static final Api signInApi;

    static {
        Api.ClientKey apiKey = new Api.ClientKey();
        clientKey = new ApiClientBuilder(1);
        new Scope("profile");
        new Scope("email");
        signInApi = new Api("SignIn.API", clientKey, apiKey);
    }
}

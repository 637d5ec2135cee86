// Parked from signin/SignInConstants.java (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
    public static final i_2 signInApi;
        h_2 apiKey = new h_2();
        new Scope(1, "profile");
        new Scope(1, "email");
        signInApi = new i_2("SignIn.API", clientKey, apiKey);

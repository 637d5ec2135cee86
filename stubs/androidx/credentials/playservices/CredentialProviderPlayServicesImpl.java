// Stand-in for credentials-play-services-auth's androidx.credentials.playservices.
// CredentialProviderPlayServicesImpl, the provider behind Credential Manager that signs in with the
// device's Google account through Play services (a sign-in service no machine here reaches).
// Credential Manager finds it through the manifest's CREDENTIAL_PROVIDER_KEY, as with the library.
// A sign-in hands back the Google ID token credential of the account a test set (signInAs), a
// cancel (cancelNext), or no credential when there is none.
package androidx.credentials.playservices;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialProvider;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import java.util.concurrent.Executor;

public final class CredentialProviderPlayServicesImpl implements CredentialProvider {

    private static final String TYPE_GOOGLE_ID_TOKEN_CREDENTIAL =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";

    private static String accountId;
    private static String idToken;
    private static boolean cancel;

    public CredentialProviderPlayServicesImpl(Context context) {
    }

    /** The device's Google account: each sign-in hands back its ID token. */
    public static synchronized void signInAs(String id, String token) {
        accountId = id;
        idToken = token;
        cancel = false;
    }

    /** The next sign-in is cancelled by the user. */
    public static synchronized void cancelNext() {
        cancel = true;
    }

    /** No Google account on the device, nothing to cancel. */
    public static synchronized void reset() {
        accountId = null;
        idToken = null;
        cancel = false;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        String token;
        String id;
        boolean cancelled;
        synchronized (CredentialProviderPlayServicesImpl.class) {
            token = idToken;
            id = accountId;
            cancelled = cancel;
            cancel = false;
        }
        if (cancelled) {
            executor.execute(() -> callback.onError(new GetCredentialCancellationException("cancelled by the user")));
        } else if (token == null) {
            executor.execute(() -> callback.onError(new NoCredentialException("no Google account on the device")));
        } else {
            Bundle data = new Bundle();
            data.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID", id);
            data.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN", token);
            GetCredentialResponse response = new GetCredentialResponse(new CustomCredential(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data));
            executor.execute(() -> callback.onResult(response));
        }
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("no credential is saved here")));
    }

    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }
}

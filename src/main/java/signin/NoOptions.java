/*
 * Options object for a Google Play services API that needs no configuration. Any two NoOptions
 * compare equal and all share one hash.
 */
package signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class NoOptions implements Api.ApiOptions {

    public static final signin.NoOptions INSTANCE = new signin.NoOptions();

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof signin.NoOptions)) {
            return false;
        }
        ((signin.NoOptions) object).getClass();
        // Each comparison is null against null, so this returns true for any NoOptions.
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hash of a fixed array, so every instance gets the same value, which matches equals.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}

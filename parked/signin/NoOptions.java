// Parked from signin/NoOptions.java (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import com.google.android.gms.common.api.e;
import com.google.android.gms.common.internal.x_2;
public final class NoOptions implements e {
        return x_2.m(null, null) && x_2.m(null, null) && x_2.m(null, null) && x_2.m(null, null) && x_2.m(null, null);

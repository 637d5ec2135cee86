/*
 * Adapts a zzdy instance to the o2_2 interface by passing each call and its arguments straight to
 * it and returning its result unchanged. No state is kept besides the wrapped instance, so any
 * threading or call-order rules are those of zzdy.
 */
package app.measurement.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdy;
import com.google.android.gms.measurement.internal.o2_2;

import java.util.List;
import java.util.Map;

// Forwards every call to the wrapped zzdy instance.
public final class MeasurementDelegate implements o2_2 {
    /**
     * Set once in the constructor and read by every method without a null check, so a null here
     * fails on the first forwarded call.
     */
    public final zzdy delegate;

    public MeasurementDelegate(zzdy delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(String first, String second, Bundle bundle) {
        delegate.zza(first, second, bundle);
    }

    @Override
    public final void b(String first, String second, Bundle bundle) {
        delegate.zzb(first, second, bundle);
    }

    /**
     * The wrapper's zza overloads are picked by argument types: this boolean form returns a Map,
     * the two-string form below returns a List.
     */
    @Override
    public final Map c(String first, String second, boolean flag) {
        return delegate.zza(first, second, flag);
    }

    @Override
    public final List d(String first, String second) {
        return delegate.zza(first, second);
    }

    @Override
    public final int zza(String value) {
        return delegate.zza(value);
    }

    @Override
    public final void zzb(String value) {
        delegate.zzb(value);
    }

    @Override
    public final void zzc(String value) {
        delegate.zzc(value);
    }

    /**
     * Interface and wrapped names do not line up here: zzf forwards to zza(), and the next four
     * getters each map one letter back (zzg to zzf, zzh to zzg, zzi to zzh, zzj to zzi), so keep
     * this pairing when editing.
     */
    @Override
    public final long zzf() {
        return delegate.zza();
    }

    @Override
    public final String zzg() {
        return delegate.zzf();
    }

    @Override
    public final String zzh() {
        return delegate.zzg();
    }

    @Override
    public final String zzi() {
        return delegate.zzh();
    }

    @Override
    public final String zzj() {
        return delegate.zzi();
    }

    @Override
    public final void zza(Bundle bundle) {
        delegate.zza(bundle);
    }
}

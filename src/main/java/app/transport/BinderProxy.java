package app.transport;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

/**
 * Binder proxy whose two arguments go unchanged to the base proxy.
 */
public final class BinderProxy extends zaa {
  public BinderProxy(final IBinder iBinder, final String s) {
    super(iBinder, s);
  }
}

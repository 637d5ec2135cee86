package app.transport;

import android.os.IBinder;

import com.google.android.gms.internal.auth_api.zba;

/**
 * Binder proxy whose two arguments go unchanged to zba.
 */
public final class BinderProxy extends zba {
  public BinderProxy(final IBinder iBinder, final String s) {
    super(iBinder, s);
  }
}

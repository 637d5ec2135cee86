/*
 * Declares a binder callback that receives a Status on result or failure.
 */
package app.transport;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
  void onResult(Status status);
  void onFailure(Status status);
}

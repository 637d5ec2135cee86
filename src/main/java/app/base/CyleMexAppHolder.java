/*
 * Passes the CyleMexApp application to the AppHolder constructor.
 */
package app.base;

import com.cylemex.app.CyleMexApp;

import holder.AppHolder;

public final class CyleMexAppHolder extends AppHolder {
    public CyleMexAppHolder(CyleMexApp application) {
        super(application);
    }
}

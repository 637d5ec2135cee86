/*
 * Process-wide static SDK state: one shared lock object and a volatile initialized flag.
 */
package line.auth;

import h5config.H5ConfigLock;

public abstract class SdkState {

    public static final H5ConfigLock lock = new H5ConfigLock(6);


    public static volatile boolean initialized = false;
}

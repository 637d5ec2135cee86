package holder;

import android.app.Application;

/**
 * Holds the running application for code that needs it without a context at hand.
 */
public class AppHolder {
    public final Application application;

    public AppHolder(Application application) {
        this.application = application;
    }
}

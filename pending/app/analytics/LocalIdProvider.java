/*
 * Adds locally known identifiers to a JSON object, with the mode picking which ones. Mode 0 copies
 * stored server-issued IDs, mode 1 adds the cdid from CdidHolder, and any other mode asks two
 * optional conversion-ID classes through reflection. The type of target follows the mode: modes 0
 * and 1 cast it to AppConfig and the others to AppLogInstance, so a mismatched pair fails with a
 * ClassCastException.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.applog.log.IAppLogLogger;
import com.bytedance.applog.log.LoggerImpl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import cdid.CdidHolder;
import strings.BookStringHelper;

public final class LocalIdProvider extends DataCollector {
    public final int mode;
    public final Object target;

    /**
     * Builds a ServerId provider, setting the two flags directly instead of through the two-flag
     * super constructor.
     */
    public LocalIdProvider(AppConfig appConfig) {
        this.mode = 0;
        this.target = appConfig;
        this.required = true;
        this.retryable = false;
    }

    public LocalIdProvider(Object obj, int i) {
        super(true, false);
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final String getProviderName() {
        switch (this.mode) {
            case 0:
                return "ServerId";
            case 1:
                return "Cdid";
            default:
                return "business_conversion_id";
        }
    }

    /**
     * Returns false only in mode 1 when no cdid is available; every other path returns true.
     */
    @Override
    public final boolean putIdInto(JSONObject json) throws JSONException {
        switch (this.mode) {
            case 0: {
                AppConfig appConfig = (AppConfig) this.target;
                SharedPreferences sharedPreferences = appConfig.prefs;
                String deviceId = sharedPreferences.getString("device_id", null);
                JsonHelper.putString(json, "device_id", deviceId);
                String bdDid = sharedPreferences.getString("bd_did", null);
                JsonHelper.putString(json, "bd_did", bdDid);
                String installId = sharedPreferences.getString("install_id", null);
                String ssid = sharedPreferences.getString(appConfig.getSsidKey(), null);
                JsonHelper.putString(json, "install_id", installId);
                JsonHelper.putString(json, "ssid", ssid);
                long registerTime = 0;
                long storedTime = sharedPreferences.getLong("register_time", 0);
                // The stored register time is kept only when install_id, ssid and at least one of
                // device_id or bd_did are valid, or when it is already 0. For example, a stored
                // 5000 with an invalid ssid resets the preference to 0 and reports 0.
                if ((WebNavigator.isValid(installId) && (WebNavigator.isValid(deviceId) || WebNavigator.isValid(bdDid)) && WebNavigator.isValid(ssid)) || storedTime == 0) {
                    registerTime = storedTime;
                } else {
                    appConfig.prefs.edit().putLong("register_time", 0).apply();
                }
                json.put("register_time", registerTime);
                return true;
            }
            case 1: {
                Object[] params = {((AppConfig) this.target).prefs};
                long elapsedRealtime = SystemClock.elapsedRealtime();
                String cdid = (String) CdidHolder.INSTANCE.get(params);
                long took = SystemClock.elapsedRealtime() - elapsedRealtime;
                IAppLogLogger logger = LoggerImpl.global();
                logger.debug(1, androidx.fragment.app.v0_2.j(took, "getCdid takes ", " ms"), new Object[0]);
                if (TextUtils.isEmpty(cdid)) {
                    return false;
                }
                json.put("cdid", cdid);
                return true;
            }
            default: {
                AppLogInstance appLog = (AppLogInstance) this.target;
                // Each class is tried in its own block, so a failure finding the click ID still
                // lets the IPID step run.
                try {
                    putIdFromClass("com.bytedance.applog.convert.ClickIdProvider", json);
                } catch (Throwable e) {
                    appLog.logger.debug("ClickId find error", e);
                }
                try {
                    putIdFromClass("com.bytedance.applog.convert.IPIDProvider", json);
                } catch (Throwable e2) {
                    appLog.logger.debug("IPID find error", e2);
                }
                return true;
            }
        }
    }

    /**
     * Looks up an optional class by name and, if it exists, calls its
     * getIdAndSetIntoJson(JSONObject, Context) on a new instance so that it can write into json.
     * An absent class is only logged.
     */
    public void putIdFromClass(String className, JSONObject json) {
        Class clazz = WebNavigator.findClass(className);
        if (clazz == null) {
            ((AppLogInstance) this.target).logger.debug(BookStringHelper.concat("No ", className, " class, get id error"));
            return;
        }
        try {
            Method declaredMethod = clazz.getDeclaredMethod("getIdAndSetIntoJson", JSONObject.class, Context.class);
            declaredMethod.setAccessible(true);
            // newInstance needs an accessible no-argument constructor. Reflective failures are
            // printed and swallowed here.
            declaredMethod.invoke(clazz.newInstance(), json, ((AppLogInstance) this.target).context);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }
}

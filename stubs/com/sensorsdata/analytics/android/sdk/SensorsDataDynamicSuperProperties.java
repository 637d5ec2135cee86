// Stand-in for the Sensors analytics SDK's dynamic super properties (see SensorsDataAPI).
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataDynamicSuperProperties {
    JSONObject getDynamicSuperProperties();
}

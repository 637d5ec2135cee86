// Stand-in for the MMKV key-value SDK (com.tencent.mmkv), which has no JVM build: named stores
// kept in memory for the life of the process, with the calls the app makes.
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;

public final class MMKV {
    private static final Map<String, MMKV> STORES = new HashMap<>();

    private final Map<String, Object> values = new HashMap<>();

    private MMKV() {
    }

    public static synchronized MMKV mmkvWithID(String id) {
        MMKV store = STORES.get(id);
        if (store == null) {
            store = new MMKV();
            STORES.put(id, store);
        }
        return store;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public synchronized boolean encode(String key, String value) {
        values.put(key, value);
        return true;
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public synchronized String decodeString(String key) {
        return decodeString(key, null);
    }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
    }
}

/*
 * Passes every IDataObserver callback on to each registered observer in turn, so several listeners
 * can sit behind one observer slot.
 */
package app.analytics;

import com.bytedance.applog.IDataObserver;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataObserverSet implements IDataObserver {
    /**
     * Copy-on-write set: an observer added twice is stored once. Each dispatch walks a snapshot,
     * so observers added or removed during a callback do not change that pass.
     */
    public final CopyOnWriteArraySet<IDataObserver> observers = new CopyOnWriteArraySet<>();

    @Override // com.bytedance.applog.IDataObserver
    public final void onRemoteConfigGet(boolean z, JSONObject jSONObject) {
        // Observers are called in the set's iteration order. An exception from one stops the loop,
        // and the rest of that pass is skipped.
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            ((IDataObserver) it.next()).onRemoteConfigGet(z, jSONObject);
        }
    }

    @Override // com.bytedance.applog.IDataObserver
    public final void onRemoteAbConfigGet(boolean z, JSONObject jSONObject) {
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            ((IDataObserver) it.next()).onRemoteAbConfigGet(z, jSONObject);
        }
    }

    @Override // com.bytedance.applog.IDataObserver
    public final void onIdLoaded(String str, String str2, String str3) {
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            ((IDataObserver) it.next()).onIdLoaded(str, str2, str3);
        }
    }

    @Override // com.bytedance.applog.IDataObserver
    public final void onRemoteIdGet(boolean z, String str, String str2, String str3, String str4, String str5, String str6) throws JSONException {
        // A JSONException from any observer propagates to the caller of this method.
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            ((IDataObserver) it.next()).onRemoteIdGet(z, str, str2, str3, str4, str5, str6);
        }
    }

    @Override // com.bytedance.applog.IDataObserver
    public final void onAbVidsChange(String str, String str2) {
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            ((IDataObserver) it.next()).onAbVidsChange(str, str2);
        }
    }
}

/*
 * Background job for HeartbeatController chosen by kind. Kind 0 reads all stored heartbeats,
 * clears them, and returns them as a gzip-compressed, Base64-encoded JSON string. Any other kind
 * stores one heartbeat stamped with the current time and the provider's user agent. Both branches
 * hold the controller's monitor, so a read-and-clear and a store never interleave.
 */
package heartbeat;

import android.util.Base64OutputStream;

import app.adapter.AgentInfoProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatPayloadTask implements Callable {
    public final int kind;
    public final HeartbeatController owner;

    public HeartbeatPayloadTask(HeartbeatController controller, int i) {
        this.kind = i;
        this.owner = controller;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.kind) {
            case 0:
                HeartbeatController controller = this.owner;
                synchronized (controller) {
                    // Reading and clearing happen under one lock, so a concurrent store lands
                    // either in this payload or in storage afterwards.
                    HeartbeatStorage storage = (HeartbeatStorage) controller.storage.get();
                    ArrayList heartbeats = storage.getHeartbeats();
                    storage.clearHeartbeats();
                    JSONArray array2 = new JSONArray();
                    for (int i = 0; i < heartbeats.size(); i++) {
                        HeartbeatEntry entry = (HeartbeatEntry) heartbeats.get(i);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("agent", entry.userAgent);
                        jSONObject.put("dates", new JSONArray(entry.dates));
                        array2.put(jSONObject);
                    }
                    // The payload has the shape
                    // {"heartbeats":[{"agent":...,"dates":[...]}],"version":"2"}; empty storage
                    // gives an empty heartbeats array.
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("heartbeats", array2);
                    jSONObject2.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Flag 11 combines URL_SAFE, NO_WRAP and NO_PADDING, so the output is one line
                    // with no trailing padding.
                    Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                    try {
                        // Bytes flow from JSON through gzip and Base64 into the buffer; the nested
                        // catches close each stream on failure and attach close errors as
                        // suppressed.
                        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream);
                        try {
                            gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                        } catch (Throwable th) {
                            try {
                                gZIPOutputStream.close();
                            } catch (Throwable th1) {
                                th.addSuppressed(th1);
                            }
                            throw th;
                        }
                        gZIPOutputStream.close();
                    } catch (Throwable th3) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable th4) {
                            th3.addSuppressed(th4);
                        }
                        throw th3;
                    }
                    // Both streams must be closed before reading the buffer, because the gzip
                    // trailer and the last Base64 characters are written only on close.
                    base64OutputStream.close();
                    return byteArrayOutputStream.toString("UTF-8");
                }
            default:
                // Every kind other than 0 lands here; the task result is null.
                HeartbeatController controller2 = this.owner;
                synchronized (controller2) {
                    ((HeartbeatStorage) controller2.storage.get()).storeHeartbeat(System.currentTimeMillis(), ((AgentInfoProvider) controller2.provider.get()).getUserAgent());
                    return null;
                }
        }
    }
}

/*
 * Writes device ROM details into a JSON object. For kind 0 it builds a "rom" string from a prefix
 * plus Build.VERSION.INCREMENTAL and, when a value is found, a "rom_version" string; any other
 * kind adds nothing and still returns true. Both strings branch on b0_2.o(), then b0_2.h(), then
 * further checks, using values b0_2.c returns for property-style keys.
 */
package app.analytics;

import android.os.Build;
import android.text.TextUtils;

import androidx.work.b0_2;
import db.DbUtil;
import keys.KeyBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统相关数据收集器
 */
public final class RomInfoCollector extends DataCollector
{
    /**
     * 0 collects ROM fields under the name "Rom"; any other value is a no-op named
     * "SensitiveLoader".
     */
    public final int kind;

    public RomInfoCollector(int kind, boolean firstFlag, boolean secondFlag) {
        super(firstFlag, secondFlag);
        this.kind = kind;
    }

    @Override
    public final String getName() {
        switch (this.kind) {
            default: {
                return "SensitiveLoader";
            }
            case 0: {
                return "Rom";
            }
        }
    }

    @Override
    public final boolean collectRomInfo(final JSONObject jsonObject) throws JSONException {
        switch (this.kind) {
            default: {
                return true;
            }
            case 0: {
                // The prefix comes from b0_2.o() (MIUI-), else b0_2.h() (FLYME-), else the EMUI
                // checks below. With no match the prefix stays empty.
                final StringBuilder sb = new StringBuilder(16);
                if (!b0_2.o()) {
                    if (b0_2.h()) {
                        sb.append("FLYME-");
                    }
                    else {
                        final String emuiVersion = b0_2.c("ro.build.version.emui");
                        String tmp = emuiVersion;
                        // The second lookup with the same key runs only when the first result is
                        // empty. emuiVersion keeps the first result, which alone decides the
                        // version suffix below.
                        if (TextUtils.isEmpty(tmp)) {
                            tmp = b0_2.c("ro.build.version.emui");
                        }
                        // A version naming emotionui or magicui, case-insensitive, sets the prefix
                        // directly; otherwise a brand or manufacturer starting with huawei or
                        // honor sets it.
                        if (TextUtils.isEmpty(tmp) || (!tmp.toLowerCase().contains("emotionui") && !tmp.toLowerCase().contains("magicui"))) {
                            String brand = Build.BRAND;
                            huaweiCheck: {
                                if (!TextUtils.isEmpty(brand)) {
                                    if (brand.toLowerCase().startsWith("huawei")) {
                                        sb.append("EMUI-");
                                        // Leaves the labeled block so the manufacturer test cannot
                                        // append the prefix a second time.
                                        break huaweiCheck;
                                    }
                                }
                                final String manufacturer = Build.MANUFACTURER;
                                if ((!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().startsWith("huawei")) || (!TextUtils.isEmpty(brand) && brand.toLowerCase().startsWith("honor")) || (!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().startsWith("honor"))) {
                                    sb.append("EMUI-");
                                }
                            }
                        }
                        else {
                            sb.append("EMUI-");
                        }
                        // The version is appended even when it matched neither marker. For
                        // example, no prefix, emuiVersion "9.0" and INCREMENTAL "V1" give
                        // "9.0-V1", while a matched brand with an empty version gives "EMUI-V1".
                        if (!TextUtils.isEmpty(emuiVersion)) {
                            sb.append(emuiVersion);
                            sb.append("-");
                        }
                    }
                }
                else {
                    sb.append("MIUI-");
                }
                final String incremental = Build.VERSION.INCREMENTAL;
                sb.append(incremental);
                jsonObject.put("rom", sb.toString());
                final boolean isMiui = b0_2.o();
                String romVersion = "";
                // Exactly one branch fills romVersion. A branch that finds no match leaves it
                // empty, which skips the rom_version key at the end.
                romVersionLookup: {
                    if (isMiui) {
                        if (b0_2.o()) {
                            romVersion = DbUtil.newBuilder("miui_").append(b0_2.c("ro.miui.ui.version.name")).append("_").append(incremental).toString();
                        }
                    }
                    else {
                        String display;
                        if (b0_2.h()) {
                            display = Build.DISPLAY;
                            // Only a DISPLAY containing flyme counts; otherwise this branch yields
                            // nothing.
                            if (display != null && display.toLowerCase().contains("flyme")) {
                                romVersion = display;
                            }
                        }
                        else if (b0_2.d()) {
                            if (b0_2.d()) {
                                romVersion = DbUtil.newBuilder("coloros_").append(b0_2.c("ro.build.version.opporom")).append("_").append(Build.DISPLAY).toString();
                            }
                        }
                        else {
                            // The remaining cases are tried in order until one produces a value:
                            // an emotionui or magicui version joined with DISPLAY, a funtouch
                            // display id with the product version, an amigo DISPLAY with its
                            // version key, 360 or qiku vendors, the letv release key, and finally
                            // plain DISPLAY.
                            final String emui = b0_2.c("ro.build.version.emui");
                            if (emui != null && (emui.toLowerCase().contains("emotionui") || emui.toLowerCase().contains("magicui"))) {
                                display = KeyBuilder.join(emui, "_").append(Build.DISPLAY).toString();
                            }
                            else {
                                display = "";
                            }
                            if (TextUtils.isEmpty(display)) {
                                final String vivoDisplayId = b0_2.c("ro.vivo.os.build.display.id");
                                if (!TextUtils.isEmpty(vivoDisplayId) && vivoDisplayId.toLowerCase().contains("funtouch")) {
                                    romVersion = b0_2.c("ro.vivo.os.build.display.id") + "_" + b0_2.c("ro.vivo.product.version");
                                }
                                else {
                                    // From here on, display holds Build.DISPLAY, which the
                                    // 360/qiku, letv and plain-DISPLAY cases reuse.
                                    display = Build.DISPLAY;
                                    if (!TextUtils.isEmpty(display) && display.toLowerCase().contains("amigo")) {
                                        romVersion = KeyBuilder.join(display, "_").append(b0_2.c("ro.gn.sv.version")).toString();
                                    }
                                    else {
                                        final String vendor = Build.MANUFACTURER + Build.BRAND;
                                        if (!TextUtils.isEmpty(vendor)) {
                                            final String lowerVendor = vendor.toLowerCase();
                                            if (lowerVendor.contains("360") || lowerVendor.contains("qiku")) {
                                                romVersion = b0_2.c("ro.build.uiversion") + "_" + display;
                                                // Exits the lookup so the letv and plain-DISPLAY
                                                // steps cannot overwrite this value.
                                                break romVersionLookup;
                                            }
                                        }
                                        if (!TextUtils.isEmpty(b0_2.c("ro.letv.release.version"))) {
                                            romVersion = DbUtil.newBuilder("eui_").append(b0_2.c("ro.letv.release.version")).append("_").append(display).toString();
                                        }
                                        // As a last resort plain Build.DISPLAY is used, so on this
                                        // path rom_version is missing only when DISPLAY is empty.
                                        if (TextUtils.isEmpty(romVersion)) {
                                            romVersion = display;
                                        }
                                    }
                                }
                            }
                            else {
                                romVersion = display;
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(romVersion)) {
                    jsonObject.put("rom_version", romVersion);
                }
                return true;
            }
        }
    }
}

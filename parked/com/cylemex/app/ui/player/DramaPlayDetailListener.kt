// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/player/DramaPlayDetailListener.kt (first-commit lines as numbered below).
// Why: obfuscated library internals replaced by the served library's public API (BasePopup helper fields, RxJava/Room internal operators) — the replaced first-commit block, verbatim

// --- first-commit lines 5-5 ---
import android.graphics.drawable.ColorDrawable

// --- first-commit lines 11-11 ---
import android.widget.LinearLayout

// --- first-commit lines 316-331 ---
                        val layoutParams = inflated.layoutParams
                        if (layoutParams != null) {
                            if (helper.N == 0) {
                                if (layoutParams is LinearLayout.LayoutParams) {
                                    helper.N = layoutParams.gravity
                                } else if (layoutParams is FrameLayout.LayoutParams) {
                                    helper.N = layoutParams.gravity
                                }
                            }
                            if (layoutParams is ViewGroup.MarginLayoutParams) {
                                helper.U = ViewGroup.MarginLayoutParams(layoutParams)
                            } else {
                                helper.U = ViewGroup.MarginLayoutParams(layoutParams)
                            }
                        }
                        inflated

// --- first-commit lines 336-351 ---
                    val initTask = d3(22, popup, contentView)
                    popup.C = initTask
                    // initTask runs at once only when popup.w is set. Otherwise it stays stored in
                    // popup.C.
                    if (popup.w != null) {
                        initTask.run()
                    }
                    // This overrides any value copied from the layout params above.
                    popup.v.N = 80
                    val background = ColorDrawable(0)
                    val popupHelper = popup.v
                    popupHelper.Q = background
                    popupHelper.I = true
                    popupHelper.l(1, false)
                    popup.v.l(2, true)
                    // Storing the popup here lets the e() check and the 0-second branch reach it


// Parked, not compiled: code moved verbatim out of pending/app/callbacks/ClickDispatcher.kt (first-commit lines as numbered below).
// Why: kinds 2-11 and 17: TopOn/AnyThink debugger views, Facebook dialog, Material date-picker and text-field end-icon internals, LINE LoginButton — unserved or library-internal click lambdas R8 merged into the class; app code creates only kinds 0, 1, 12-16, 18-23

// --- first-commit lines 3-3 ---
import android.text.method.PasswordTransformationMethod

// --- first-commit lines 5-10 ---
import com.anythink.debug.activity.MainActivity
import com.anythink.debug.adapter.a_2
import com.anythink.debug.fragment.NetworkDebuggerFragment
import com.anythink.debug.view.AdSourceInfoFoldItemView
import com.anythink.debug.view.PlaceGroupFoldItemView
import com.anythink.debug.view.PlaceListFoldItemView

// --- first-commit lines 12-14 ---
import com.facebook.internal.v0_2
import com.google.android.material.datepicker.q_2
import com.linecorp.linesdk.widget.LoginButton

// --- first-commit lines 70-115 ---
            2 -> MainActivity.i(target as Function1<*, *>, view)
            3 -> NetworkDebuggerFragment.l(target as NetworkDebuggerFragment, view)
            4 -> AdSourceInfoFoldItemView.f(target as AdSourceInfoFoldItemView, view)
            5 -> PlaceGroupFoldItemView.e(target as PlaceGroupFoldItemView, view)
            6 -> PlaceListFoldItemView.e(target as PlaceListFoldItemView, view)
            7 -> {
                val dialog = target as v0_2
                dialog.cancel()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            8 -> {
                val picker = target as q_2
                picker.v0.setEnabled(picker.q().s0())
                picker.t0.toggle()
                picker.i0 = if (picker.i0 == 1) 0 else 1
                picker.u(picker.t0)
                picker.t()
            }

            9 -> with(target as com.google.android.material.textfield.c_2) {
                if (i != null) {
                    i!!.text?.clear()
                    q()
                }
            }

            10 -> (target as com.google.android.material.textfield.i_2).u()
            11 -> {
                val target = target as com.google.android.material.textfield.t_2
                if (target.f != null) {
                    // The cursor is captured before the transformation method is swapped and
                    // restored afterwards. A negative selection is not restored.
                    val start = target.f!!.selectionEnd
                    if (target.f != null && target.f!!.transformationMethod is PasswordTransformationMethod) {
                        target.f!!.transformationMethod = null
                    } else {
                        target.f!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (start >= 0) {
                        target.f!!.setSelection(start)
                    }
                    target.q()
                }
            }


// --- first-commit lines 159-159 ---
            17 -> LoginButton.e(target as LoginButton, view)


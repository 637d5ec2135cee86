// Parked, not compiled: code moved verbatim out of pending/app/callbacks/CompositeDecoration.kt (first-commit lines as numbered below).
// Why: kind 1 is Material's carousel debug keyline decoration (CarouselLayoutManager and its KeylineState internals; Material 1.4.0 has no carousel); nothing creates CompositeDecoration(1)

// --- first-commit lines 87-112 ---
            1 -> {

                val paint1 = paint
                paint1.strokeWidth =
                    parent.resources.getDimension(R.dimen.m3_carousel_debug_keyline_width)

                for (keyline in payload as List<*>) {
                    paint1.color =
                        ColorBlender.blend(0f, Color.MAGENTA, -0xffff01)
                    if ((parent.layoutManager as CarouselLayoutManager).K0()) {
                        c.drawLine(
                            0f,
                            (parent.layoutManager as CarouselLayoutManager).q.g(),
                            0f,
                            (parent.layoutManager as CarouselLayoutManager).q.c(),
                            paint )
                    } else {
                        c.drawLine(
                            (parent.layoutManager as CarouselLayoutManager).q.d(),
                            0f,
                            (parent.layoutManager as CarouselLayoutManager).q.e(),
                            0f,
                            paint )
                    }
                }
            }


// --- first-commit lines 13, 15 (imports only kind 1 used) ---
import com.google.android.material.carousel.CarouselLayoutManager
import app.graphics.ColorBlender

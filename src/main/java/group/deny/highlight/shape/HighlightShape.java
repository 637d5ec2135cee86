/*
 * Holds the drawing setup for a highlight: an anti-aliased, dithered white paint, a corner radius,
 * padding and bounds. The Path is created lazily on first access and then reused.
 */
package group.deny.highlight.shape;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class HighlightShape {
    public final Paint paint;
    public final float cornerRadius;
    public final float padding;
    public RectF bounds;
    public final Lazy<Path> path = LazyKt.lazy(Path::new);

    public HighlightShape(float cornerRadius, float padding, float blurRadius) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(Color.WHITE);
        this.paint = paint;
        // A blur is added only for a positive radius. SOLID keeps the shape's interior opaque and
        // blurs only outside its edge.
        if (blurRadius > 0.0f) {
            this.paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        }
        this.cornerRadius = cornerRadius;
        this.padding = padding;
    }
}

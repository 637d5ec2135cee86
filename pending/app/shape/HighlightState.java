package app.shape;

import android.graphics.RectF;
import android.view.View;

import com.google.android.gms.ads.internal.overlay.n_2;

import group.deny.highlight.shape.HighlightShape;

import java.util.ArrayList;

import kotlin.collections.r_2;

public final class HighlightState {

    public RectF bounds = new RectF();
    public n_2 padding = new n_2(0, 0, 15);
    public HighlightShape shape;
    public View highlightView;
    /**
     * The list starts with SHAPE_VARIANT_H, then SHAPE_VARIANT_G. The reference is final, but the
     * ArrayList contents can still change.
     */
    public final ArrayList shapeTypes = r_2.f(new BaseShapeType[]{ShapeType.SHAPE_VARIANT_H, ShapeType.SHAPE_VARIANT_G});
    public View anchorView;
}

/*
 * Mutable holder for one highlight: its bounds, padding, shape, the highlighted view and an anchor
 * view.
 */
package app.shape;

import android.graphics.RectF;
import android.view.View;

import group.deny.highlight.shape.HighlightShape;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class HighlightState {

    public RectF bounds = new RectF();
    public MarginOffset padding = new MarginOffset(0, 0, 0, 0);
    public HighlightShape shape;
    public View highlightView;
    /**
     * Starts as variant H then variant G, in that order; the reference is final but the list
     * contents can change.
     */
    public final ArrayList<BaseShapeType> shapeTypes = CollectionsKt.arrayListOf(new BaseShapeType[]{ShapeType.SHAPE_VARIANT_H, ShapeType.SHAPE_VARIANT_G});
    public View anchorView;
}

package app.shape;

/**
 * Two more placement rules: ANCHOR_CONSTRAINT puts the anchor view's top at the highlight's bottom,
 * LOCATION_GRAVITY lines the anchor view's end up with the highlight's end.
 */
public final class ShapeConstraint extends BaseShapeType {

    public static final ShapeConstraint ANCHOR_CONSTRAINT = new ShapeConstraint();
    public static final ShapeConstraint LOCATION_GRAVITY = new ShapeConstraint();
}

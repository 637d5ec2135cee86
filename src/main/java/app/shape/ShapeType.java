/*
 * Defines nine fixed ShapeType constants, variants A to I, each a separate instance with no fields
 * of its own.
 */
package app.shape;

public final class ShapeType extends BaseShapeType {

    /**
     * Nothing in ShapeType distinguishes these constants except object identity; HighlightState
     * starts with H and G.
     */
    public static final ShapeType SHAPE_VARIANT_A = new ShapeType();
    public static final ShapeType SHAPE_VARIANT_B = new ShapeType();
    public static final ShapeType SHAPE_VARIANT_C = new ShapeType();
    public static final ShapeType SHAPE_VARIANT_D = new ShapeType();
    public static final ShapeType SHAPE_VARIANT_E = new ShapeType();
    public static final ShapeType SHAPE_VARIANT_F = new ShapeType();
    public static final ShapeType SHAPE_VARIANT_G = new ShapeType();
    public static final ShapeType SHAPE_VARIANT_H = new ShapeType();
    public static final ShapeType SHAPE_VARIANT_I = new ShapeType();
}

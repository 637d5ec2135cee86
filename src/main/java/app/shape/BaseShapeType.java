package app.shape;

/**
 * A rule that places a highlight's anchor (tip) view against the highlighted view's bounds. The
 * rules are the constants of ShapeType and ShapeConstraint, told apart by identity.
 */
public class BaseShapeType {
}

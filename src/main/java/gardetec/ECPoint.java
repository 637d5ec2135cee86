package gardetec;

/**
 * A point on an {@link ECCurve}: the operations that the wNAF precomputation uses. Each curve's
 * point type supplies the arithmetic.
 */
public abstract class ECPoint
{
    public final ECCurve curve;
    public final ECFieldElement x;

    protected ECPoint(ECCurve curve, ECFieldElement x)
    {
        this.curve = curve;
        this.x = x;
    }

    public abstract ECFieldElement getYCoord();

    public abstract ECFieldElement getZCoord();

    public abstract boolean isInfinity();

    public abstract ECPoint normalize();

    public abstract ECPoint add(ECPoint other);

    public abstract ECPoint twice();

    public abstract ECPoint threeTimes();

    public abstract ECPoint negate();

    public abstract ECPoint scaleX(ECFieldElement scale);

    public abstract ECPoint scaleY(ECFieldElement scale);
}

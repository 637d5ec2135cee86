package gardetec;

import org.spongycastle.math.ec.PreCompInfo;

/**
 * The cached odd multiples of a point, their negations and the point doubled, as
 * {@link ECFieldElement#precompute} grows them.
 */
public final class WNafPreCompInfo
    implements PreCompInfo
{
    public ECPoint[] preComp;
    public ECPoint[] preCompNeg;
    public ECPoint twicePoint;
}

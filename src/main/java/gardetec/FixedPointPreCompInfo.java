/*
 * Holds a cached point table as curve precomputation data.
 */
package gardetec;

import org.spongycastle.math.ec.PreCompInfo;

public final class FixedPointPreCompInfo
    implements PreCompInfo
{
    public ECPoint[] pointTable;
}

/*
 * The abstract methods are left to each curve type. The only shared state is the precomputation
 * cache, which the two synchronized accessors read and fill.
 */
package gardetec;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.spongycastle.math.ec.PreCompInfo;
import org.spongycastle.math.field.FiniteField;

/**
 * An elliptic curve over {@link #field} in the coordinate system {@link #coord}. It keeps each
 * point's precomputed tables by name; each curve type supplies the arithmetic.
 */
public abstract class ECCurve
{
    public final FiniteField field;
    public final int coord;
    /**
     * Weak keys let a point's tables go once nothing else holds the point. ECPoint defines no
     * equals or hashCode, so a lookup matches the same point object, not an equal one.
     */
    private final Map<ECPoint, Map<String, PreCompInfo>> preCompTables = new WeakHashMap<>();

    protected ECCurve(FiniteField field, int coord)
    {
        this.field = field;
        this.coord = coord;
    }

    public abstract int getFieldSize();

    public abstract ECPoint createPoint(BigInteger x, BigInteger y, boolean withCompression);

    public abstract void normalizeAll(ECPoint[] points, int off, int len, ECFieldElement iso);

    /**
     * Returns null when the point has no table or no entry of that name. It is synchronized with
     * setPreCompInfo because neither map is thread-safe.
     */
    public synchronized PreCompInfo getPreCompInfo(ECPoint point, String name)
    {
        Map<String, PreCompInfo> table = preCompTables.get(point);
        return table == null ? null : table.get(name);
    }

    public synchronized void setPreCompInfo(ECPoint point, String name, PreCompInfo info)
    {
        Map<String, PreCompInfo> table = preCompTables.get(point);
        if (table == null)
        {
            table = new HashMap<>();
            preCompTables.put(point, table);
        }
        table.put(name, info);
    }
}

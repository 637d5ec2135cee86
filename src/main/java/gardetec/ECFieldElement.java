/*
 * Abstract base for field elements, holding the arithmetic contract that subclasses implement
 * along with default composite operations built on it. Its static helpers do window-NAF scalar
 * recoding and precompute point tables. precompute fills and grows a per-point table of odd
 * multiples and their negations, and keeps it under the "bc_wnaf" key through the curve's
 * getPreCompInfo/setPreCompInfo. Tables only grow: later calls reuse the entries already there and
 * compute just the missing ones.
 */
package gardetec;

import java.math.BigInteger;

import org.spongycastle.math.ec.ECConstants;
import org.spongycastle.math.ec.PreCompInfo;
import org.spongycastle.math.field.FiniteField;

import org.spongycastle.util.BigIntegers;

public abstract class ECFieldElement
    implements ECConstants
{
	/**
	 * Shared zero-length arrays, filled in the static block. They are returned for a zero scalar
	 * and used as the starting table when no points are cached.
	 */
	public static final byte  EMPTY_BYTES[];
	public static final int EMPTY_INTS[];
	public static final ECPoint EMPTY_POINTS[];
	/**
	 * Read only by toString, where the value 3 selects hexadecimal output.
	 */
	public final int coordinateSystem;
	public static final int wnafWidthCutoffs[] = {
        13, 41, 121, 337, 897, 2305
    };

	public ECFieldElement(int coordinateSystem)
	{
		this.coordinateSystem = coordinateSystem;
	}

	/**
	 * Width 2 yields the plain NAF; wider windows yield a width-w NAF with the digits packed.
	 */
	public static byte[] generateWindowNaf(int width, BigInteger k) {
		byte[] result = EMPTY_BYTES;
		if (width == 2) {
			if (k.signum() == 0) {
				return result;
			}
            // Width 2 uses 3k xor k: a set bit i (from 1 up) marks a nonzero digit at i-1,
            // negative when k has bit i set. For k=7, 3k=10101 and xor=10010, so bits=5 and
            // length=4; bit 1 gives result[0]=-1 and bit 4 gives the top 1, so the digits are
            // [-1,0,0,1], which is -1+8.
            BigInteger threeK = k.shiftLeft(1).add(k);
            int bits = threeK.bitLength();
            int length = bits - 1;
            result = new byte[length];
            BigInteger diff = threeK.xor(k);
            for (int bit = 1; bit < length; bit++) {
                if (diff.testBit(bit)) {
                    result[(bit - 1)] = ((byte) (k.testBit(bit) ? -1 : 1));
                    // The extra increment skips the next position, because digits of a NAF are
                    // never adjacent.
                    bit++;
                }
            }
            // The loop stops below length, so the highest digit, always 1, is written here.
            result[(bits - 2)] = 1;
        } else {
            // This range check is reached only for widths other than 2.
            if ((width < 2) || (width > 8)) {
                throw new IllegalArgumentException("'width' must be in the range [2, 8]");
            }
            if (k.signum() == 0) {
                return result;
            }
            // Sized one past the bit length because a final carry can add a digit one position
            // above k's top bit.
            byte[] digits = new byte[k.bitLength() + 1];
            // For width 4 these give pow2=16, mask=15 and sign=8, so each digit is odd and lies in
            // [-7, 7].
            int pow2 = 1 << width;
            int mask = pow2 - 1;
            int sign = pow2 >>> 1;
            int length = 0;
            int digit = 0;
            boolean carry = false;
            int next;
            // pos is measured within the shifted k. A bit equal to carry yields no digit.
            // Otherwise a width-bit window becomes a digit, and a set top bit makes it negative
            // and carries 1 onward. After the first digit, pos-- offsets the +1 in length so that
            // index stays absolute. For w=3 and k=7, the window 7 gives -1 at index 0 with a
            // carry; after a shift of 3, the carry gives 1 at 2+1=3, so the digits are [-1,0,0,1].
            // The loop bound rereads k.bitLength() after each shift.
            for (int pos = 0; pos <= k.bitLength(); pos = next) {
                if (k.testBit(pos) == carry) {
                    next = pos + 1;
                } else {
                    k = k.shiftRight(pos);
                    digit = k.intValue() & mask;
                    if (carry) {
                        digit++;
                    }
                    carry = (digit & sign) != 0;
                    if (carry) {
                        digit -= pow2;
                    }
                    if (length > 0) {
                        pos--;
                    }
                    int index = pos + length;
                    digits[index] = ((byte) digit);
                    length = index + 1;
                    next = width;
                }
            }
            // The scratch array is cut to the digits actually written.
            byte[] trimmed = digits;
            if (digits.length > length) {
                trimmed = new byte[length];
                System.arraycopy(digits, 0, trimmed, 0, length);
            }
            result = trimmed;
        }
		return result;
	}


	/**
	 * Returns the stored info when it is a WNafPreCompInfo; anything else gets a fresh info with
	 * no table and no cached doubled point.
	 */
	public static WNafPreCompInfo checkPreCompInfo(PreCompInfo preCompInfo) {
		if (preCompInfo == null || !(preCompInfo instanceof WNafPreCompInfo)) {
			WNafPreCompInfo info = new WNafPreCompInfo();
			info.preComp = null;
			info.preCompNeg = null;
			info.twicePoint = null;
			return info;
        } else {
			return (WNafPreCompInfo)preCompInfo;
        }
	}

	/**
	 * True exactly when the field's dimension is 1.
	 */
	public static boolean isF2mType(FiniteField fieldType)
	{
		if (fieldType.getDimension() == 1)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Precomputes the odd multiples of p and their negations and caches them on the curve.
	 */
	public static WNafPreCompInfo precompute(ECPoint p, int width)
	{
        ECCurve curve = p.curve;
        WNafPreCompInfo info = checkPreCompInfo(curve.getPreCompInfo(p, "bc_wnaf"));
        int negLength = 0;
        // The table holds 2^(width-2) odd multiples, at least one: width 4 gives P, 3P, 5P and 7P.
        int reqLength = 1 << Math.max(0, width - 2);
        ECPoint[] preComp = info.preComp;
        int iniLength;
        if (preComp == null) {
            preComp = EMPTY_POINTS;
            iniLength = 0;
        } else {
            iniLength = preComp.length;
        }
        if (iniLength < reqLength) {
            ECPoint[] grown = new ECPoint[reqLength];
            System.arraycopy(preComp, 0, grown, 0, preComp.length);
            // A one-entry table needs only the normalized point itself.
            if (reqLength == 1) {
                grown[0] = p.normalize();
            } else {
                int cur;
                // An empty table starts with p; otherwise the count resumes at the existing
                // entries.
                if (iniLength == 0) {
                    grown[0] = p;
                    cur = 1;
                } else {
                    cur = iniLength;
                }
                ECFieldElement iso = null;
                if (reqLength == 2) {
                    grown[1] = p.threeTimes();
                } else {
                    ECPoint twiceP = info.twicePoint;
                    ECPoint last = grown[cur - 1];
                    // 2P is computed only once and cached on the info, so a later call that grows
                    // the table reuses it.
                    if (twiceP == null) {
                        twiceP = grown[0].twice();
                        info.twicePoint = twiceP;
                        if (!twiceP.isInfinity() && isF2mType(curve.field) && curve.getFieldSize() >= 64) {
                            int coord = curve.coord;
                            if (coord == 2 || coord == 3 || coord == 4) {
                                // Work on an isomorphic curve where twiceP is affine
                                iso = twiceP.getZCoord();
                                twiceP = curve.createPoint(twiceP.x.toBigInteger(), twiceP.getYCoord().toBigInteger(), false);
                                ECFieldElement iso2 = iso.squareOnce();
                                ECFieldElement iso3 = iso2.multiply(iso);
                                // Scaling x by Z^2 and y by Z^3 moves the last point onto that
                                // isomorphic curve. iso is then passed to normalizeAll so the new
                                // entries are mapped back.
                                last = last.scaleX(iso2).scaleY(iso3);
                                if (iniLength == 0) {
                                    grown[0] = last;
                                }
                            }
                        }
                    }
                    // Adding 2P to the previous entry gives each next odd multiple in turn.
                    for (; cur < reqLength; cur++) {
                        last = last.add(twiceP);
                        grown[cur] = last;
                    }
                }
                // Only the entries added by this call, from iniLength onward, are normalized.
                curve.normalizeAll(grown, iniLength, reqLength - iniLength, iso);
            }
            preComp = grown;
        }
        info.preComp = preComp;
        ECPoint[] preCompNeg = info.preCompNeg;
        // The negation table grows in step with preComp, and only its missing tail is filled.
        if (preCompNeg == null) {
            preCompNeg = new ECPoint[reqLength];
        } else {
            negLength = preCompNeg.length;
            if (negLength < reqLength) {
                ECPoint[] grownNeg = new ECPoint[reqLength];
                System.arraycopy(preCompNeg, 0, grownNeg, 0, preCompNeg.length);
                preCompNeg = grownNeg;
            }
        }
        for (; negLength < reqLength; negLength++) {
            preCompNeg[negLength] = preComp[negLength].negate();
        }
        info.preCompNeg = preCompNeg;
        // The grown info is stored back so the next call on this point reuses it.
        curve.setPreCompInfo(p, "bc_wnaf", info);
        return info;
	}

	public abstract ECFieldElement add2(ECFieldElement other);

	public abstract ECFieldElement divide(ECFieldElement other);

	public int getBitLength()
	{
		return toBigInteger().bitLength();
	}

	public abstract int getFieldSize();

	public byte[] getEncoded()
	{
		// The encoding is ceil(fieldSize/8) bytes unsigned, left-padded with zeros: a 233-bit
		// field gives (7+233)/8 = 30 bytes.
		return BigIntegers.asUnsignedByteArray((7 + getFieldSize()) / 8, toBigInteger());
	}

	public abstract ECFieldElement invert();

	public boolean isOne()
	{
		// A bit length of exactly 1 means the value is 1.
		if (getBitLength() == 1)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean isZero()
	{
		if (toBigInteger().signum() == 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public abstract ECFieldElement multiply(ECFieldElement other);

	/**
	 * Computes this*a - b*c; multiplyPlusProduct and squarePlusProduct below follow the same
	 * pattern using add2.
	 */
	public ECFieldElement multiplyMinusProduct(ECFieldElement a, ECFieldElement b, ECFieldElement c)
	{
		return multiply(a).subtract(b.multiply(c));
	}

	public ECFieldElement multiplyPlusProduct(ECFieldElement a, ECFieldElement b, ECFieldElement c)
	{
		return multiply(a).add2(b.multiply(c));
	}

	public abstract ECFieldElement negate();

	public abstract ECPoint scalarMultiply(ECPoint point, BigInteger k);

	public abstract ECFieldElement sqrt();

	public abstract ECFieldElement square();

	public abstract ECFieldElement squareOnce();

	public ECFieldElement squarePlusProduct(ECFieldElement a, ECFieldElement b)
	{
		return squareOnce().add2(a.multiply(b));
	}

	public ECFieldElement squareN(int k)
	{
		ECFieldElement a = this;
		// Squares k times, giving this^(2^k); k=3 gives this^8, and k of zero or less returns
		// this.
		for (int i = 0; i < k; i++) {
			a = a.squareOnce();
		}
		return a;
	}

	public abstract ECFieldElement subtract(ECFieldElement other);

	public boolean testBitZero()
	{
		return toBigInteger().testBit(0);
	}

	public abstract BigInteger toBigInteger();

	@Override
	public String toString()
	{
		// Coordinate system 3 prints the value in hexadecimal; any other value uses Object's
		// default text.
		switch (coordinateSystem)
		{
			case 3:
				return toBigInteger().toString(16);
			default:
				return super.toString();
		}
	}

	static
	{
		EMPTY_BYTES = new byte[0];
		EMPTY_INTS = new int[0];
		EMPTY_POINTS = new ECPoint[0];
	}
}

package com.google.android.gms.internal.ads;

public abstract class l11
{
    public static final int a;

    static
    {
        a = 0;
        Math.log(2.0);
    }

    // True for zero and for finite values that have no fractional part.
    public static boolean a(double value)
    {
        // Infinity and NaN have exponent 1024, so they are rejected here before the bit test
        // below.
        if (Math.getExponent(value) > Double.MAX_EXPONENT)
        {
            return false;
        }
        if (value == 0.0)
        {
            return true;
        }
        kr0.k2("not a normal value", Math.getExponent(value) <= Double.MAX_EXPONENT);
        // An integer needs its lowest set significand bit at or above the binary point; for 6.0
        // the significand ends in one zero past bit 52, giving 51 <= 2.
        int exponent = Math.getExponent(value);
        long mantissa = Double.doubleToRawLongBits(value) & 0xFFFFFFFFFFFFFL;
        // subnormal values carry no implicit leading bit
        long significand = exponent == -1023 ? mantissa << 1 : mantissa | 0x10000000000000L;
        return 52 - Long.numberOfTrailingZeros(significand) <= Math.getExponent(value);
    }

}

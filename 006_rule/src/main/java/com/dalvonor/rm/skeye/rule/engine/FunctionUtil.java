/*
 * Supplies static helper functions for rule expressions: a length, upper- and lower-case
 * conversion of any value, and max, min, sum, average and absolute value over long or double
 * arrays and collections. Each method stands alone with no shared state, so calls can come in any
 * order. A null argument, or an empty array or collection, yields 0, 0.0 or an empty string
 * instead of an exception, so a caller cannot tell empty input from a real result of zero.
 */
package com.dalvonor.rm.skeye.rule.engine;

import java.util.Collection;

/**
 * function method
 */
public class FunctionUtil {

    /**
     * 变量长度（list集合、字段）
     */
    public static int length(Object obj) {

        // Null counts as length 0. Collections report their element count, and anything else,
        // numbers included, is measured by its string form, so 12345L gives 5 and a List of three
        // strings gives 3.
        if (obj == null) {
            return 0;
        }

        if (obj instanceof Collection<?>) {
            return ((Collection<?>) obj).size();
        }

        String str = obj.toString();

        if (str == null) {
            return 0;
        }

        return str.length();

    }


    /**
     * 字母全转换大写
     */
    public static String upper(Object obj) {

        if (obj == null) {
            return "";
        }

        // toUpperCase() without a locale argument uses the JVM default locale, so the result for
        // some letters can differ between machines.
        return obj.toString().toUpperCase();

    }

    /**
     * 字母全转换小写
     */
    public static String lower(Object obj) {

        // Null maps to an empty string rather than null, so string calls chained on the result do
        // not throw.
        if (obj == null) {
            return "";
        }

        return obj.toString().toLowerCase();

    }

    /**
     * Max for long array
     */
    public static long maxArrayLong(long[] lv) {

        if (lv == null || lv.length < 1) {
            return 0;
        }

        // Seeding with Long.MIN_VALUE means every element is at least the seed, so {-7, -3} yields
        // -3 and never a leftover seed.
        long d = Long.MIN_VALUE;
        for (int i = 0; i < lv.length; i++) {
            if (lv[i] > d) {
                d = lv[i];
            }
        }

        return d;
    }

    /**
     * Max for long collection
     */
    public static long maxCollectionLong(Collection<Long> lv) {

        if (lv == null || lv.size() < 1) {
            return 0;
        }

        long d = Long.MIN_VALUE;
        // Elements are unboxed for the comparison, so a null element in the collection throws a
        // NullPointerException.
        for (Long l : lv) {
            if (l > d) {
                d = l;
            }
        }

        return d;
    }

    /**
     * Max for double array
     */
    public static double maxArrayDouble(double[] lv) {

        if (lv == null || lv.length < 1) {
            return 0.0;
        }

        // -Double.MAX_VALUE is the most negative finite double; Double.MIN_VALUE is the smallest
        // positive value and could not seed a max over negative inputs.
        double d = -Double.MAX_VALUE;
        for (int i = 0; i < lv.length; i++) {
            if (lv[i] > d) {
                d = lv[i];
            }
        }

        return d;
    }


    /**
     * Max for double collection
     */
    public static double maxCollectionDouble(Collection<Double> lv) {

        if (lv == null || lv.size() < 1) {
            return 0.0;
        }

        double d = -Double.MAX_VALUE;
        for (Double l : lv) {
            if (l > d) {
                d = l;
            }
        }

        return d;
    }

    /**
     * Min for long array
     */
    public static long minArrayLong(long[] lv) {

        if (lv == null || lv.length < 1) {
            return 0;
        }

        long d = Long.MAX_VALUE;
        for (int i = 0; i < lv.length; i++) {
            if (lv[i] < d) {
                d = lv[i];
            }
        }

        return d;
    }

    /**
     * Min for long collection
     */
    public static long minCollectionLong(Collection<Long> lv) {

        if (lv == null || lv.size() < 1) {
            return 0;
        }

        long d = Long.MAX_VALUE;
        for (Long l : lv) {
            if (l < d) {
                d = l;
            }
        }

        return d;
    }

    /**
     * Min for double array
     */
    public static double minArrayDouble(double[] lv) {

        if (lv == null || lv.length < 1) {
            return 0.0;
        }

        double d = Double.MAX_VALUE;
        for (int i = 0; i < lv.length; i++) {
            if (lv[i] < d) {
                d = lv[i];
            }
        }

        return d;
    }


    /**
     * Min for double collection
     */
    public static double minCollectionDouble(Collection<Double> lv) {

        if (lv == null || lv.size() < 1) {
            return 0.0;
        }

        double d = Double.MAX_VALUE;
        for (Double l : lv) {
            if (l < d) {
                d = l;
            }
        }

        return d;
    }

    /**
     * Sum for Double array
     */
    public static double sumArrayDouble(Double[] lv) {

        if (lv == null || lv.length < 1) {
            return 0.0;
        }

        // Each Double is unboxed as it is added, so a null entry throws a NullPointerException,
        // and a single NaN entry makes the whole sum NaN.
        double d = 0;
        for (int i = 0; i < lv.length; i++) {
            d += lv[i];
        }

        return d;
    }

    /**
     * Sum for Double collection
     */
    public static double sumCollectionDouble(Collection<Double> lv) {

        if (lv == null || lv.size() < 1) {
            return 0.0;
        }

        double d = 0;
        for (Double l : lv) {
            d += l;
        }

        return d;
    }

    /**
     * Sum for long array
     */
    public static long sumArrayLong(Long[] lv) {

        if (lv == null || lv.length < 1) {
            return 0;
        }

        // The long total wraps around silently on overflow, e.g. Long.MAX_VALUE plus 1 becomes
        // Long.MIN_VALUE.
        long d = 0;
        for (int i = 0; i < lv.length; i++) {
            d += lv[i];
        }

        return d;
    }

    /**
     * Sum for long collection
     */
    public static long sumCollectionLong(Collection<Long> lv) {

        if (lv == null || lv.size() < 1) {
            return 0;
        }

        long d = 0;
        for (Long l : lv) {
            d += l;
        }

        return d;
    }

    /**
     * Avg for double array
     */
    public static double avgArrayDouble(double[] lv) {

        if (lv == null || lv.length < 1) {
            return 0.0;
        }

        double d = 0;
        for (int i = 0; i < lv.length; i++) {
            d += lv[i];
        }

        // The double total is divided by the element count: {1.0, 2.0, 4.0} gives 7.0 / 3, about
        // 2.333.
        return d / lv.length;
    }

    /**
     * Avg for double collection
     */
    public static double avgCollectionDouble(Collection<Double> lv) {

        if (lv == null || lv.size() < 1) {
            return 0.0;
        }

        double d = 0;
        for (Double l : lv) {
            d += l;
        }

        return d / lv.size();
    }

    /**
     * Avg for long array
     */
    public static double avgArrayLong(long[] lv) {

        if (lv == null || lv.length < 1) {
            return 0.0;
        }

        long d = 0;
        for (int i = 0; i < lv.length; i++) {
            d += lv[i];
        }

        // Multiplying by 1.0d turns the long sum into a double before the division, so {1, 2}
        // gives 3 / 2 = 1.5 instead of the integer quotient 1.
        return d * 1.0d / lv.length;
    }

    /**
     * Avg for long collection
     */
    public static double avgCollectionLong(Collection<Long> lv) {

        if (lv == null || lv.size() < 1) {
            return 0.0;
        }

        long d = 0;
        for (Long l : lv) {
            d += l;
        }

        return d * 1.0d / lv.size();
    }

    /**
     * ABS for long variable
     */
    public static long absSingleLong(long lv) {
        // Math.abs returns a non-negative value for every long except Long.MIN_VALUE, which has no
        // positive counterpart and comes back unchanged.
        return Math.abs(lv);
    }
    /**
     * ABS for double variable
     */
    public static double absSingleLong(double lv) {
        return Math.abs(lv);
    }
    /**
     * ABS for long variable
     */
    public static long absSingleDouble(long lv) {
        // absSingleDouble repeats the same long/double overload pair as absSingleLong, and the
        // argument's static type picks the overload, so either name gives the same result for a
        // given argument.
        return Math.abs(lv);
    }

    /**
     * ABS for double variable
     */
    public static double absSingleDouble(double lv) {
        return Math.abs(lv);
    }

    public static void main(String[] args) {

    }


}

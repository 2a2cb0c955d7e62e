/*
 * Every operation turns both texts into BigDecimal through num and returns the result with
 * toPlainString, so no exponent notation appears.
 */
package com.utils.tools;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on number texts; null or "" counts as 0.
 */
public class NumberUtil {
    private static final int DEFAULT_SCALE = 10;

    public static String add(String a, String b) {
        // e.g. add("0.1", "0.2") gives "0.3", and add(null, "5") gives "5".
        return num(a).add(num(b)).toPlainString();
    }

    public static String subtract(String a, String b) {
        return num(a).subtract(num(b)).toPlainString();
    }

    public static String multiply(String a, String b) {
        return num(a).multiply(num(b)).toPlainString();
    }

    /**
     * Ten decimals by default: divide("1", "3") gives "0.3333333333"; a zero or empty divisor
     * throws ArithmeticException.
     */
    public static String divide(String a, String b) {
        return divide(a, b, DEFAULT_SCALE);
    }

    /**
     * a / b rounded half up to scale decimals.
     */
    public static String divide(String a, String b, int scale) {
        return num(a).divide(num(b), scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 0 when the text is no number.
     */
    public static double strToDouble(String str) {
        try {
            // Null input throws inside the try as well, and so also gives 0.
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 0 when the text is no whole number.
     */
    public static int strToInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static BigDecimal num(String str) {
        // Whitespace around a number is trimmed, e.g. " 2.5 " reads as 2.5.
        return StringUtils.isEmpty(str) ? BigDecimal.ZERO : new BigDecimal(str.trim());
    }
}

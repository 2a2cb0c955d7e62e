/*
 * Null-tolerant string helpers: an emptiness check, null-to-default substitution and an equality
 * test in which two nulls are equal.
 */
package com.utils.tools;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * "" for null, else the text itself.
     */
    public static String getNoEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * "0" for null or "", else the text itself.
     */
    public static String getNoEmptyPrice(String str) {
        return isEmpty(str) ? "0" : str;
    }

    public static boolean isEquals(String a, String b) {
        // e.g. null and null give true; null and "" give false.
        return a == null ? b == null : a.equals(b);
    }
}

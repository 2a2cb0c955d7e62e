/*
 * Treats a null map the same as an empty one.
 */
package com.utils.tools;

import java.util.Map;

public class MapUtils {

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}

/*
 * Treats a null list as empty, and isNullOrEmpty returns exactly what isEmpty returns.
 */
package com.appx.core.utils;

import java.util.List;

public final class ListUtils {
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return isEmpty(list);
    }
}

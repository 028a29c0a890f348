package com.alsadex.utils;

import java.util.List;

public class CollectionUtils {

    /**
     * True when the array is null or empty.
     */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * The items joined with the separator.
     */
    public static String join(String separator, List<String> items) {
        return String.join(separator, items);
    }
}

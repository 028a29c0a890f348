package com.alsadex.utils;

import java.util.List;

public class i {

    /**
     * True when the array is null or empty.
     */
    public static boolean a(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * The items joined with the separator.
     */
    public static String a(String separator, List<String> items) {
        return String.join(separator, items);
    }
}

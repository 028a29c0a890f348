package com.alsadex.utils;

public class BooleanUtils {

    /**
     * True only for Boolean.TRUE; null is false.
     */
    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }
}

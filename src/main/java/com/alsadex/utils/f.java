package com.alsadex.utils;

public class f {

    /**
     * True only for Boolean.TRUE; null is false.
     */
    public static boolean b(Boolean value) {
        return Boolean.TRUE.equals(value);
    }
}

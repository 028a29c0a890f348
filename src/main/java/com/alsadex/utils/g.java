package com.alsadex.utils;

public class g {

    /**
     * The default CSV separator.
     */
    public static char a() {
        return ';';
    }
}

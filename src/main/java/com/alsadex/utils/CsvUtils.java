package com.alsadex.utils;

public class CsvUtils {

    /**
     * The default CSV separator.
     */
    public static char getDefaultSeparator() {
        return ';';
    }
}

package com.alsadex.utils;

public class StringUtils {

    /**
     * "\r\n" and "\r" line ends made "\n".
     */
    public static String normalizeLineEnds(String text) {
        return text.replace("\r\n", "\n").replace('\r', '\n');
    }

    /**
     * Surrounding whitespace trimmed.
     */
    public static String trim(String text) {
        return text.trim();
    }
}

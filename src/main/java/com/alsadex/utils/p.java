package com.alsadex.utils;

public class p {

    /**
     * "\r\n" and "\r" line ends made "\n".
     */
    public static String e(String text) {
        return text.replace("\r\n", "\n").replace('\r', '\n');
    }

    /**
     * Surrounding whitespace trimmed.
     */
    public static String g(String text) {
        return text.trim();
    }
}

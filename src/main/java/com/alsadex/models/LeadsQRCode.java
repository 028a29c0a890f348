package com.alsadex.models;

/**
 * The current event's badge settings.
 */
public class LeadsQRCode {

    private static String qrCodeSeparator = ";";

    /**
     * The separator between the segments of a scanned badge.
     */
    public static String getQrCodeSeparator() {
        return qrCodeSeparator;
    }

    public static void setQrCodeSeparator(String qrCodeSeparator) {
        LeadsQRCode.qrCodeSeparator = qrCodeSeparator;
    }
}

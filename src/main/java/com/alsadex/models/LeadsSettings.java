package com.alsadex.models;

/**
 * The current event's lead settings.
 */
public class LeadsSettings {

    private static int leadsCommentsNumber = 0;

    /**
     * How many comments a lead has, from 0 to 5.
     */
    public static int getLeadsCommentsNumber() {
        return leadsCommentsNumber;
    }

    public static void setLeadsCommentsNumber(int leadsCommentsNumber) {
        LeadsSettings.leadsCommentsNumber = leadsCommentsNumber;
    }
}

package com.alsadex.models;

/**
 * The current event's export settings: whether the CSV has the date and comment columns.
 */
public class LeadsExport {

    private static boolean leadsExportDates = false;

    private static boolean leadsExportComments = false;

    public static boolean getLeadsExportDates() {
        return leadsExportDates;
    }

    public static void setLeadsExportDates(boolean leadsExportDates) {
        LeadsExport.leadsExportDates = leadsExportDates;
    }

    public static boolean getLeadsExportComments() {
        return leadsExportComments;
    }

    public static void setLeadsExportComments(boolean leadsExportComments) {
        LeadsExport.leadsExportComments = leadsExportComments;
    }
}

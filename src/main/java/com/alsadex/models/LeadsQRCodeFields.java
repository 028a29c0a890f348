/*
 * Holds one row of an event's badge layout: where a value is read from in the scanned badge, which
 * lead property it fills, and its CSV label and column order. The tests store several rows like
 * this per event, and they are loaded and sorted together when the badge is read and exported. A
 * row with a list_id has its scanned value translated through the ListItem with that id.
 */
package com.alsadex.models;

/**
 * A field of the event's badge layout: the segment position it is read from, the lead property
 * it fills, and how it is exported.
 */
public class LeadsQRCodeFields {

    private Long id;
    /**
     * Zero-based segment position in the scanned badge; null, as for the tests' section entry,
     * means no segment fills this field.
     */
    private Integer index;
    private String type;
    private String label;
    private Boolean isExported;
    /**
     * CSV column sort key, lower first: the tests' layout uses 0 to 5.
     */
    private int orderExport;
    /**
     * Id of the ListItem whose elements turn a scanned key into text, such as FR into France; null
     * for none.
     */
    private String list_id;

    public LeadsQRCodeFields() {
    }

    public LeadsQRCodeFields(Long id, Integer index, String type, String label, Boolean isExported, int orderExport, String list_id) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.label = label;
        this.isExported = isExported;
        this.orderExport = orderExport;
        this.list_id = list_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getIsExported() {
        return isExported;
    }

    public void setIsExported(Boolean isExported) {
        this.isExported = isExported;
    }

    public int getOrderExport() {
        return orderExport;
    }

    public void setOrderExport(int orderExport) {
        this.orderExport = orderExport;
    }

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }
}

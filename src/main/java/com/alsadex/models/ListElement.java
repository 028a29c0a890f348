/*
 * Holds one entry of a lookup list: listItemId ties it to the ListItem with that id, key is the
 * raw scanned value and s the text that replaces it. An entry with key FR and s France turns a
 * scanned FR into France.
 */
package com.alsadex.models;

/**
 * An element of a ListItem: the text s shown for a scanned key.
 */
public class ListElement {

    private Long id;
    private String listItemId;
    private String key;
    private String s;

    public ListElement() {
    }

    public ListElement(Long id, String listItemId, String key, String s) {
        this.id = id;
        this.listItemId = listItemId;
        this.key = key;
        this.s = s;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getListItemId() {
        return listItemId;
    }

    public void setListItemId(String listItemId) {
        this.listItemId = listItemId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }
}

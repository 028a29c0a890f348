/*
 * Holds one qualifier: _id is the key a lead stores in its comma-separated qualifier ids, and
 * value is the text exported for that key.
 */
package com.alsadex.models;

/**
 * A qualifier that a lead can be given, by its id.
 */
public class LeadsQualifierQualifiers {

    private String _id;
    private String value;

    public LeadsQualifierQualifiers() {
    }

    public LeadsQualifierQualifiers(String _id, String value) {
        this._id = _id;
        this.value = value;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

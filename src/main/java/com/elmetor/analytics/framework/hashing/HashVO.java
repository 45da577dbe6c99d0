/*
 * Holds one hashed-column entry read from configuration: the attribute name to hash, its type id,
 * whether it is a parent or child attribute, and the event ids it is limited to.
 */
package com.elmetor.analytics.framework.hashing;

import java.util.HashSet;

public class HashVO {

	private String attributeType;

	private String columnName;

	private String columnID;

	/**
	 * Stays null when the configuration lists no events, which HashingManager treats as hashing
	 * for every event.
	 */
	private HashSet<String> hashedEvents;

    public String getAttributeType() {
        return attributeType;
    }

    public String getColumnID() {
        return columnID;
    }

    public String getColumnName() {
        return columnName;
    }

    public HashSet<String> getHashedEvents() {
        return hashedEvents;
    }

    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }

    public void setColumnID(String ColumnID) {
        this.columnID = ColumnID;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setHashedEvents(HashSet<String> hashedEvents) {
        this.hashedEvents = hashedEvents;
    }	
}

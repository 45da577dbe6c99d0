package com.zenrivio.bp.messaging.internal.constants;

/**
 * Kinds of user context the messaging SDK stores and sends. The value is what the user store
 * keeps in its "propertytype" column and what the account context update names as its category.
 */
public enum User_Context_Type {
    USER("user"),
    DEVICE("device"),
    ACCOUNT("account"),
    HEART_BEAT("heartbeat");

    private final String value;

    User_Context_Type(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

package com.zenrivio.bp.messaging.internal.constants;

/**
 * Value types of stored user attributes. The value is what the user store keeps in its "datatype"
 * column and what the data items' "dataType" names; CommonUtils matches it case-insensitively.
 */
public enum DataTypes {
    STRING("string"),
    BOOLEAN("boolean"),
    FLOAT("float"),
    INTEGER("integer"),
    DOUBLE("double"),
    LONG("long"),
    DATE("date");

    private final String value;

    DataTypes(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

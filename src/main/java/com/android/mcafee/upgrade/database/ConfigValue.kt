/*
 * Holds one name_value row as its name, value string and type string. toString returns only the
 * value, so string templates print the value alone.
 */
package com.android.mcafee.upgrade.database

class ConfigValue(name: String, value: String, valueType: String) {

    /**
     * The type of entry in database
     */
    enum class Type {
        INTEGER,
        STRING,
        BOOLEAN,
        LONG
    }

    var name: String
    var value: String
    var valueType: String

    override fun toString(): String {
        return value
    }

    init {
        this.name = name
        this.value = value
        this.valueType = valueType
    }
}

/*
 * Holds the item a scanner is working on, two detail strings and a free-form map of extra values.
 * Typed getters read that map, return a value already stored with the wanted type as is, and parse
 * a String value otherwise. A missing key gives null.
 */
package com.zenrivio.sdk.scan

/**
 * An instance of this class represents the current and details about an activity
 * happening inside a scanner
 */
data class ScannerScanDetails(

    // Item currently being scanned in a scanner
    var itemScanning: String,

    // More detailed info about what is getting scanned by a scanner
    var detail1: String,

    var details2: String,

    var others: MutableMap<String, Any> = mutableMapOf()
) {
    override fun toString(): String {
        return "{item:$itemScanning, detail1:$detail1, details2:$details2}, Others:$others"
    }

    /**
     * A stored Boolean is returned as is. A String is read with toBoolean, which never throws, so
     * "TRUE" gives true and "yes" gives false rather than null.
     */
    fun getOthersBoolean(key:String) : Boolean? {
        var rtn: Boolean? = null

        if (others[key] == null) {
            return rtn
        }

        if (others[key] is Boolean) {
            return others[key] as Boolean
        }

        try {
            rtn = (others[key] as String).toBoolean()
        } catch (e:NumberFormatException) {
        }

        return rtn
    }

    fun getOthersFloat(key:String) : Float? {
        var rtn: Float? = null

        if (others[key] == null) {
            return rtn
        }

        if (others[key] is Float) {
            return others[key] as Float
        }

        try {
            rtn = (others[key] as String).toFloat()
        } catch (e:NumberFormatException) {
        }

        return rtn
    }

    /**
     * Example: a stored Int 7 returns 7, and the String "7" parses to 7. The String "7.5" throws
     * NumberFormatException, which is caught, so the result stays null.
     */
    fun getOthersInt(key:String) : Int? {
        var rtn: Int? = null

        if (others[key] == null) {
            return rtn
        }

        if (others[key] is Int) {
            return others[key] as Int
        }

        try {
            rtn = (others[key] as String).toInt()
        } catch (e:NumberFormatException) {
        }

        return rtn
    }

    fun getOthersLong(key:String) : Long? {
        var rtn: Long? = null

        if (others[key] == null) {
            return rtn
        }

        if (others[key] is Long) {
            return others[key] as Long
        }

        try {
            rtn = (others[key] as String).toLong()
        } catch (e:NumberFormatException) {
        }

        return rtn
    }

    /**
     * Only a stored String is returned. A stored Int such as 5 gives null, with no conversion.
     */
    fun getOthersString(key:String) : String? {
        var rtn: String? = null

        if (others[key] == null) {
            return rtn
        }

        if (others[key] is String) {
            return others[key] as String
        }

        return rtn
    }
}

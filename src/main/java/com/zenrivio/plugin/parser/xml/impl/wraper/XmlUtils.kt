package com.zenrivio.plugin.parser.xml.impl.wraper

/**
 * Converts raw XML attribute text to values the way compiled resource XML reads them. A null value
 * (the attribute is absent) gives the default.
 */
internal object XmlUtils {

    /**
     * "1", "true" and "TRUE" are true; any other text is false.
     */
    fun convertValueToBoolean(value: CharSequence?, defaultValue: Boolean): Boolean {
        if (value == null) {
            return defaultValue
        }
        return value == "1" || value == "true" || value == "TRUE"
    }

    /**
     * Decimal, or hexadecimal after "0x" or "#", or octal after a leading "0"; a leading "-"
     * negates. Text that is not a number throws NumberFormatException.
     */
    fun convertValueToInt(value: CharSequence?, defaultValue: Int): Int {
        if (value == null) {
            return defaultValue
        }
        var text = value.toString()
        var sign = 1
        if (text.startsWith("-")) {
            sign = -1
            text = text.substring(1)
        }
        return sign * parse(text).toInt()
    }

    /**
     * Like convertValueToInt without a sign; values up to 0xffffffff wrap into the int range.
     */
    fun convertValueToUnsignedInt(value: String?, defaultValue: Int): Int {
        if (value == null) {
            return defaultValue
        }
        return parse(value).toInt()
    }

    /**
     * The index of the first option equal to the value, or defaultValue when none is.
     */
    fun convertValueToList(value: CharSequence?, options: Array<String>, defaultValue: Int): Int {
        if (value != null) {
            val index = options.indexOf(value.toString())
            if (index >= 0) {
                return index
            }
        }
        return defaultValue
    }

    private fun parse(text: String): Long {
        return when {
            text.startsWith("0x") || text.startsWith("0X") -> text.substring(2).toLong(16)
            text.startsWith("#") -> text.substring(1).toLong(16)
            text.length > 1 && text.startsWith("0") -> text.substring(1).toLong(8)
            else -> text.toLong()
        }
    }
}

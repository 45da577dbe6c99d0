package com.android.mcafee.dashboard.model

/**
 * data class CardReport
 *
 * Holds "Status: On/Off" text and its status either it is on or off
 *
 * @property status entity status On/Off
 * @property result result: "on" if the status is on or "off" if the status is off.
 * @constructor Creates instance of card element
 *
 * @param status entity status On/Off
 * @param result result: "on" if the status is on or "off" if the status is off.
 */
data class CardReport(
    val status: String,
    val result: String
) {
    /**
     * Case-insensitive, so "ON" and "On" also count as on; any other value, including an empty
     * string, is off.
     */
    fun isResultOn(): Boolean {
        return "on".equals(result, true)
    }

    /**
     * Both fields are compared ignoring case, unlike the case-sensitive equals generated for this
     * data class.
     */
    fun isSame(other: CardReport): Boolean {
        return status.equals(other.status, true)
                && result.equals(other.result, true)
    }

    override fun toString(): String {
        return "Report[$status, $result]"
    }

}

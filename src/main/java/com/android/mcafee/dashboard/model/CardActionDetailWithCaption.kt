/*
 * Holds a call-to-action caption; isSame ignores letter case, so "Renew" and "RENEW" match.
 */
package com.android.mcafee.dashboard.model

data class CardActionDetailWithCaption(val ctaCaption: String) {
    fun isSame(other: CardActionDetailWithCaption): Boolean {
        return ctaCaption.equals(other.ctaCaption, true)
    }

    override fun toString(): String {
        return "ActWithCaption[$ctaCaption]"
    }
}

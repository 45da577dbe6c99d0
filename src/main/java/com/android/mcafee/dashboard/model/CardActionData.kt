package com.android.mcafee.dashboard.model

import android.os.Bundle

/*
 * This class captures data to support any card-based action.
 *
 * First attribute "Array<String>" captures the arguments passed to a particular
 * action.
 *
 * Anyone who is implementing "CardActionHandler" can make use of this data.
 */

data class CardActionData(val arguments: Array<String>?, val bundle: Bundle) {
    /**
     * Arrays compare by identity by default, so arguments are compared element by element; null
     * matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CardActionData

        if (arguments != null) {
            if (other.arguments == null) return false
            if (!arguments.contentEquals(other.arguments)) return false
        } else if (other.arguments != null) return false
        // Bundle does not override equals, so this is identity unless both hold the same instance.
        if (bundle != other.bundle) return false

        return true
    }

    /**
     * Uses contentHashCode so that arrays which are equal by content hash alike, keeping this
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = arguments?.contentHashCode() ?: 0
        result = 31 * result + bundle.hashCode()
        return result
    }
}

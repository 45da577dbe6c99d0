/*
 * Pairs a retry type with a retry delay, and compares and hashes on exactly those two fields.
 */
package com.zenrivio.sdk.scheduler

data class RetryPolicy (val retryType : RetryType, val retryDelay : Long) {

    override fun equals(other: Any?): Boolean {

        if (this === other)
            return true

        if (other !is RetryPolicy)
            return false

        if(this.retryType != other.retryType ||
            this.retryDelay != other.retryDelay ){
            return false
        }

        return true

    }

    override fun hashCode(): Int {
        var result : Int = retryType.hashCode()
        // Multiplies the type hash by 31 and adds the delay's Long hash, so equal policies always
        // share a hash.
        result = 31 * result + retryDelay.hashCode()
        return result
    }

    override fun toString(): String {
        return "RetryPolicy[type:${retryType}, delay:${retryDelay}]"

    }

}

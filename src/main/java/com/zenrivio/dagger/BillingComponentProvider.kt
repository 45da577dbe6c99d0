/*
 * Exposes a BillingComponent so callers can reach it through this interface.
 */
package com.zenrivio.dagger

interface BillingComponentProvider {

    fun getBillingComponent(): BillingComponent

}

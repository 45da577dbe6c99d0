/*
 * Exposes a CMComponent instance to code that needs credit-monitoring injection.
 */
package com.zenrivio.creditmonitoring.dagger

interface CMComponentProvider {

    fun getCMComponent(): CMComponent
}

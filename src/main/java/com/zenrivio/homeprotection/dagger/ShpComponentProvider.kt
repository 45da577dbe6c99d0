/*
 * Lets callers get the ShpComponent without knowing which graph builds it.
 */
package com.zenrivio.homeprotection.dagger

interface ShpComponentProvider {
    fun getShpComponent(): ShpComponent

}

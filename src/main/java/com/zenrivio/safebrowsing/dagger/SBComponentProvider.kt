/*
 * Contract for any holder able to hand out the SBComponent.
 */
package com.zenrivio.safebrowsing.dagger

interface SBComponentProvider {
    fun getSBComponent(): SBComponent
}

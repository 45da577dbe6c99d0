/*
 * Contract for any holder able to supply the SBUIComponent.
 */
package com.zenrivio.safebrowsing.dagger

interface SBUIComponentProvider {
    fun getSBUIComponent(): SBUIComponent
}

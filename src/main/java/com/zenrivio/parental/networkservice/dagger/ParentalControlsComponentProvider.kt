/*
 * Gives code access to the ParentalControlsComponent without knowing how it is built.
 */
package com.zenrivio.parental.networkservice.dagger

interface ParentalControlsComponentProvider {
    fun getParentalControlsComponent(): ParentalControlsComponent
}

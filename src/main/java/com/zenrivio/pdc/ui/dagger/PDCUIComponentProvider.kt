/*
 * Lets callers get the PDCUIComponent without knowing what builds it.
 */
package com.zenrivio.pdc.ui.dagger

interface PDCUIComponentProvider {
    fun getPDCUIComponent(): PDCUIComponent
}

/*
 * Lets callers get the SHPUIComponent without knowing which Dagger graph builds it.
 */
package com.zenrivio.homeprotection.dagger

interface SHPUIComponentProvider {
    fun getSHPUIComponent(): SHPUIComponent

}

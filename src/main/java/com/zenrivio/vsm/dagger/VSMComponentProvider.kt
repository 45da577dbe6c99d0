/*
 * Lets callers obtain the VSM subcomponent without knowing what builds it.
 */
package com.zenrivio.vsm.dagger

interface VSMComponentProvider {
    fun getVSMComponent(): VSMComponent
}

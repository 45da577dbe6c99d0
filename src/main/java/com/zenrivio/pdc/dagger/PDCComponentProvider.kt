/*
 * Exposes the PDC subcomponent; the scan-wait action casts the Application to this type.
 */
package com.zenrivio.pdc.dagger

interface PDCComponentProvider {

    fun getPDCComponent(): PDCComponent
}

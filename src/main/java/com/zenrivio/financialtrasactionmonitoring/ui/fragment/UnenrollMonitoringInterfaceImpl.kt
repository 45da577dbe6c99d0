/*
 * Declares the callbacks for the unenroll and keep-monitoring choices.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

interface UnenrollMonitoringInterfaceImpl {
    fun unEnrollClick()
    fun keepMonitoringClick()
}

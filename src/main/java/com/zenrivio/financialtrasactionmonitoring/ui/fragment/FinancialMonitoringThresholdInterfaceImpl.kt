/*
 * Declares four click callbacks, with infoClick taking a threshold type string.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

interface FinancialMonitoringThresholdInterfaceImpl {
    fun learnMoreClick()
    fun skipClick()
    fun infoClick(thresholdType : String)
    fun resetClick()
}

/*
 * Sums six per-category counts of a scan aggregation into one broker count.
 */
package com.android.mcafee.ui.dashboard

import com.zenrivio.sdk.pdc.PDCScanService

class Utils {
    fun getBrokerCount(scanAggregation: PDCScanService.PDCScanAggregation?): Int {
        // A null aggregation yields 0. Each category is added only when positive, so negative
        // counts never lower the total; counts 3, 0, -1, 2, 0, 5 give 10.
        var brokerCount = 0
        if (scanAggregation != null) {
            if (scanAggregation.firstLastName > 0) {
                brokerCount += scanAggregation.firstLastName
            }
            if (scanAggregation.age > 0) {
                brokerCount += scanAggregation.age
            }
            if (scanAggregation.phoneNumber > 0) {
                brokerCount += scanAggregation.phoneNumber
            }
            if (scanAggregation.familyInfo > 0) {
                brokerCount += scanAggregation.familyInfo
            }
            if (scanAggregation.emailAddresses > 0) {
                brokerCount += scanAggregation.emailAddresses
            }
            if (scanAggregation.addresses > 0) {
                brokerCount += scanAggregation.addresses
            }
        }

        return brokerCount
    }
}

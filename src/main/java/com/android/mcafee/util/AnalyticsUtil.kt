/*
 * Keeps process-wide analytics state in mutable companion fields: a screen-load start time plus
 * screen flow, trigger and campaign strings. Callers stamp the start time, read the elapsed time
 * later, then reset, and every caller shares the same fields.
 */
package com.android.mcafee.util

import java.util.UUID

class AnalyticsUtil {
    companion object {
        var screenLoadStartTime: Long = 0
        var screenFlow: String = ""
        var trigger: String = ""
        var moengageCampaignid = ""
        var moengageCampaignName = ""
        var breachRemediationTriggerName = ""

        fun setScreenLoadStartTime() {
            screenLoadStartTime = System.currentTimeMillis()
        }

        val screenLoadTime: Long
            @JvmName("screenLoadTimeGet") get() = getScreenLoadTime()

        fun getScreenLoadTime(): Long {
            // Zero means the timer was never started or was reset, so 0 is returned instead of the
            // whole epoch time.
            if (screenLoadStartTime == 0L) {
                return screenLoadStartTime
            }
            return System.currentTimeMillis() - screenLoadStartTime
        }

        /**
         * Clears only the timer, flow and trigger; the campaign fields and
         * breachRemediationTriggerName keep their values.
         */
        fun reset() {
            screenLoadStartTime = 0
            resetScreenFlow()
            resetTrigger()
        }

        fun resetMoengageCampaignid() {
            moengageCampaignid = ""
        }

        fun resetScreenFlow() {
            screenFlow = ""
        }

        fun resetTrigger() {
            trigger = ""
        }

        fun getSurveyResponseId(): String {
            return UUID.randomUUID().toString()
        }
    }
}

/*
 * Holds the Split flag names and the treatment strings that flag results are compared against.
 */
package com.android.mcafee.abtest.split

class SplitABTestConstant {
    companion object {
        const val AB_TEST_PLAN_COMPARISON_AFTER_EULA = "AndroidPlanComparisionAfterEula"
        const val ANDROID_CM_SHOW_LEARN_MORE = "Android_Show_CM_Learn_More"
        const val AB_TEST_MCAFEE_PLUS_ADVANCE_PLAN = "AndroidMcafeePlusAdvancePlan"
        const val AB_TEST_HIGHER_PLAN_DISCOUNTED_PRICE = "AndroidHigherPlanDiscountedPrice"
        const val VPN_PROTOCOL_CONTROL_ANDROID = "VPN_Protocol_Control_Android"

        /**
         * Every on/off pair holds the same two strings, so the pairs can stand in for each other;
         * the init action checks the discounted-price flag against the advance-plan pair.
         */
        const val SPLIT_PLAN_COMPARISON_ON = "on"
        const val SPLIT_PLAN_COMPARISON_OFF = "off"
        const val SPLIT_SHOW_CM_LEARN_MORE_ON = "on"
        const val SPLIT_SHOW_CM_LEARN_MORE_OFF = "off"
        const val SPLIT_MCAFEE_PLUS_ADVANCE_PLAN_OFF = "off"
        const val SPLIT_MCAFEE_PLUS_ADVANCE_PLAN_ON = "on"

        const val SPLIT_NORTHSTAR_ON = "on"
        const val SPLIT_NORTHSTAR_OFF = "off"

        const val SAFEBROWSING_DNS_SERVER_ANDROID = "SafeBrowsing_DNS_Server_Android"

    }
}

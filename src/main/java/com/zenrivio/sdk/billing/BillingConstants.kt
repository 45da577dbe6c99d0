/*
 * Collects billing keys, scheduler settings and fixed integer codes used across the billing
 * package.
 */
package com.zenrivio.sdk.billing

object BillingConstants {
    const val BILLING_PRODUCT_ID = "productId"
    const val BILLING_OLD_PRODUCT_ID = "oldProductId"
    const val BILLING_OLD_PRODUCT_TOKEN = "oldProductIdToken"
    const val BILLING_PURCHASE_PRORATION_MODE = "purchaseProrationMode"
    const val BILLING_PRODUCT_IDS = "productIds"
    const val BILLING_PRODUCT_TYPE = "type"
    const val BILLING_SUBS = "subs"
    const val BILLING_PURCHASED_PRODUCT = "purchaseProduct"
    const val BILLING_PRODUCT_LIST = "productList"
    const val BILLING_PURCHASED_PRODUCT_LIST = "purchaseProductList"
    const val BILLING_RESPONSE_CODE = "billingResponseCode"
    /**
     * ScheduleAcknowledgement passes this value to setInitialDelay and also prints it in its log
     * line.
     */
    const val GCO_ACK_DELAY_FOR_SCHEDULER: Long = 300000 // 5 minutes in millis
    /**
     * ScheduleAcknowledgement uses this one string as the scheduled task's id, tag and unique
     * name.
     */
    const val NOTIFICATION_ID_GCO_ACKNOWLEDGEMENT = "gco_acknowledgement"
    const val PAYMENT_TRIGGER = "payment_trigger"
    const val PAYMENT_PARAMS = "payment_params"
    const val PACKAGE_ID_655 = 655
    const val PACKAGE_ID_663 = 663
    const val PACKAGE_ID_535 = 535
    const val ACTIVITY_REF = "activityRef"
    const val ANALYTICS_TRIGGER = "trigger"
    const val SHOW_ADVANCED_PLAN = "showAdvancedPlan"
    const val SHOW_DASHBOARD_BOTTOM_SHEET = "shouldShowDashboardBottomSheet"

    /**
     * Integer proration mode codes, declared out of numeric order, so refer to them by name rather
     * than by position in the list.
     */
    const val DEFERRED = 4
    const val IMMEDIATE_WITH_TIME_PRORATION = 1
    const val IMMEDIATE_AND_CHARGE_PRORATED_PRICE = 2
    const val IMMEDIATE_WITHOUT_PRORATION = 3
}

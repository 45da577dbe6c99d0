package com.zenrivio.billingui.utils

import com.android.billingclient.api.BillingClient.BillingResponseCode

/**
 * Play Billing response codes that a purchase can fail with, as the purchase result bundle carries
 * them under "billingResponseCode"; same order as PurchaseErrorMessage.
 */
enum class PurchaseFailureCodes(val purchaseCode: Int) {

    SERVICE_TIMEOUT(BillingResponseCode.SERVICE_TIMEOUT),

    FEATURE_NOT_SUPPORTED(BillingResponseCode.FEATURE_NOT_SUPPORTED),

    SERVICE_DISCONNECTED(BillingResponseCode.SERVICE_DISCONNECTED),

    USER_CANCELED(BillingResponseCode.USER_CANCELED),

    SERVICE_UNAVAILABLE(BillingResponseCode.SERVICE_UNAVAILABLE),

    BILLING_UNAVAILABLE(BillingResponseCode.BILLING_UNAVAILABLE),

    ITEM_UNAVAILABLE(BillingResponseCode.ITEM_UNAVAILABLE),

    DEVELOPER_ERROR(BillingResponseCode.DEVELOPER_ERROR),

    ERROR(BillingResponseCode.ERROR),

    ITEM_ALREADY_OWNED(BillingResponseCode.ITEM_ALREADY_OWNED),

    ITEM_NOT_OWNED(BillingResponseCode.ITEM_NOT_OWNED)
}

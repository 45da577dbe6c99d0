/*
 * Top-level compile-time constants for the billing UI: string keys and values, a Long delay and an
 * integer OK code.
 */
package com.zenrivio.billingui.utils

const val MCAFEE_PLUS_ADVANCE_PLAN_ON = "on"
const val LICENCE_URL_KEY = "Licence_URL"
const val PRIVACY_URL_KEY = "Privacy_URL"
const val BILLING_PRODUCT_LIST = "productList"
const val BILLING_PURCHASED_PRODUCT = "purchaseProduct"
const val BILLING_RESPONSE_CODE = "billingResponseCode"
const val KEY_SELECTED_PLAN = "selected_plan"
const val KEY_SKU_DETAILS = "sku_details"
const val KEY_TRIGGER = "trigger"
const val PAYMENT_TRIGGER = "payment_trigger"
const val PAYMENT_PARAMS = "payment_params"
const val BILLING_PURCHASED_PRODUCT_LIST = "purchaseProductList"
const val KEY_IS_RESTORE_PURCHASE ="is_restore_purchase"
/**
 * Evaluates to 10000 as a Long, because the 10L operand makes the whole product Long.
 */
const val ACKNOWLEDGE_CALL_DELAY = 10L * 1000

const val OK = 0

/*
 * Lists billing failure kinds, each constant holding a fixed readable description in errorMessage.
 */
package com.zenrivio.billingui.analytics

/**
 * The constant names follow the failure response codes of Google Play Billing, so a code's name
 * can be looked up with valueOf; valueOf throws IllegalArgumentException for any name not listed
 * here, such as OK.
 */
enum class PurchaseErrorMessage(val errorMessage :String) {

    SERVICE_TIMEOUT("The request has reached the maximum timeout before Google Play responds."),

    FEATURE_NOT_SUPPORTED("Requested feature is not supported by Play Store on the current device."),

    SERVICE_DISCONNECTED("Play Store service is not connected now - potentially transient state."),

    USER_CANCELED("User pressed back or canceled a dialog."),

    SERVICE_UNAVAILABLE("Network connection is down."),

    BILLING_UNAVAILABLE("Billing API version is not supported for the type requested."),

    ITEM_UNAVAILABLE("Requested product is not available for purchase."),

    DEVELOPER_ERROR("Invalid arguments provided to the API."),

    ERROR("Fatal error during the API action."),

    ITEM_ALREADY_OWNED("Failure to purchase since item is already owned."),

    ITEM_NOT_OWNED("Failure to consume since item is not owned.");

}

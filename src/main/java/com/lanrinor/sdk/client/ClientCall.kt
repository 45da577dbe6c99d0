package com.lanrinor.sdk.client

/**
 * The client request during which an API or account-status error was raised.
 */
enum class ClientCall {
    AUTHENTICATE,
    CONNECT,
    CONNECT_WG,
    COUNTRY_LIST,
    DATA_USAGE,
    IS_DATA_UNLIMITED,
    REGIONS,
    REQUEST_PLAN_CHANGE,
    USER_INFO
}

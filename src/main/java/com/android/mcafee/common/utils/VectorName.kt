/*
 * A fixed set of five vector names, one constant each, carrying no extra data.
 */
package com.android.mcafee.common.utils

enum class VectorName {
    VPN,
    AV,
    DEVICE_SECURITY,
    WIFI_SCAN,
    SAFE_BROWSING
}

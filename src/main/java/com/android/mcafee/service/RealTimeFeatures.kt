/*
 * Feature kinds used as keys for impls, state and actions.
 */
package com.android.mcafee.service

enum class RealTimeFeatures {
    WIFI,
    VSM,
    VPN
}

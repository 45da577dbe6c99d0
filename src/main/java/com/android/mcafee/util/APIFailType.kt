/*
 * Declares nine API call identifiers as enum constants, one per named request.
 */
package com.android.mcafee.util

enum class APIFailType {
    BreachCountAPI,
    AddAssetBreachInfoAPI,
    PersonalInfoDashboardAPI,
    BreachDetailsAPI,
    SENDOTPAPI,
    GetAssetAPI,
    DeleteAssetAPI,
    LogOutAPI,
    LogInAPI
}

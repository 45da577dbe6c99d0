/*
 * Enumerates flow stages, each paired with its own category string.
 */
package com.android.mcafee.flow

enum class FlowState(val category: String) {
    ONBOARDING("onboarding"),
    SERVICES("protection"),
    SETTINGS("setting"),
    DASHBOARD("engagement"),
}

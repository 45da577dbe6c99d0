/*
 * Names the two settings flow variants, DEFAULT and NORTH_STAR.
 */
package com.android.mcafee.ui.dashboard.settings

enum class SettingsFlowType {
    DEFAULT,
    NORTH_STAR
}

package com.android.mcafee.dashboard.model

/**
 * Describes Protection feature card design
 */
enum class ProtectionCardType {
    /**
     * The protection menu card stores its design type here, and isSame compares it.
     */
    PRIMARY,
    SETUP,
    ACTIVE,
    ACTIVE_WITH_CHECKBOX
}

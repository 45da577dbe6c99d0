package com.android.mcafee.dashboard

/**
 *
 * <h2>Dashboard Dialog Type</h2>
 *
 * Enum which defines the different type of dialogs currently supported
 */
enum class DashboardDialogType {
    /**
     * Only value, and the default in DashboardDialogProperties.
     */
    DEFAULT,
}

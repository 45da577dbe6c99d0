package com.android.mcafee.dashboard

/**
 *
 * <h2>Dialog properties</h2>
 *
 * Properties class used to define a dialog properties.
 * <p> This class is model POJO, it has default parameter value for each property
 * and thus instance can be created using default values.
 */
data class DashboardDialogProperties(
    // dialog type to be used
    val dialogType: DashboardDialogType = DashboardDialogType.DEFAULT,
    // is cancellable dialog
    val isCancelable: Boolean = false
)

package com.android.mcafee.dashboard

/**
 * Defines actions on a dashboard dialog.
 */
interface DashboardDialogActionListener {
    /**
     * Has an empty default, so implementers only need the two selection callbacks.
     */
    fun onDialogShow() {}
    fun onPrimaryItemSelected(dialogContext: DashboardDialogContext)
    fun onSecondaryItemSelected(dialogContext: DashboardDialogContext)
}

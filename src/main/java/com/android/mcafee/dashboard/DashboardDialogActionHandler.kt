/*
 * Data wrapper around a DashboardDialogActionListener, so equality follows that listener's
 * equality.
 */
package com.android.mcafee.dashboard

data class DashboardDialogActionHandler(val actionHandler : DashboardDialogActionListener)

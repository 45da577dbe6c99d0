/*
 * Receives requests to show a dashboard dialog built from its details, and later to dismiss that
 * dialog by its context.
 */
package com.android.mcafee.dashboard

interface DashboardDialogListener {

    fun onCreateDialog(
        dialogContext: DashboardDialogContext,
        dialogDetails: DashboardDialogDetails
    )

    fun dismissDialog(dialogContext: DashboardDialogContext)
}

/*
 * Groups three PDCSetupAction values: a primary, a last-tab primary and a secondary action.
 */
package com.zenrivio.pdc.ui.viewmodel

data class PDCSetupActionDetails(val primaryAction: PDCSetupAction,
                                 val primaryLastTabAction: PDCSetupAction,
                                 val secondaryAction: PDCSetupAction
)

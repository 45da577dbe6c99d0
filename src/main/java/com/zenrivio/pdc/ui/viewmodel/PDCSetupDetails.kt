/*
 * Groups setup state: tab data and action details sit in Compose MutableState and can be swapped,
 * while header, editor fields and footer stay fixed.
 */
package com.zenrivio.pdc.ui.viewmodel

import androidx.compose.runtime.MutableState

class PDCSetupDetails(
    val pdcSetupTabData: MutableState<PDCSetupTabData>,
    val header: PDCSetupHeader,
    val editorFields: PDCEditorFields,
    val footer: PDCSetupFooter,
    val actionDetails: MutableState<PDCSetupActionDetails>
)

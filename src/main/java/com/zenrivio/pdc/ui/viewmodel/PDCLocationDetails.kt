/*
 * Bundles header, editor fields and footer; only the action details are Compose MutableState, so
 * replacing them updates readers.
 */
package com.zenrivio.pdc.ui.viewmodel

import androidx.compose.runtime.MutableState

class PDCLocationDetails(
    val header: PDCLocationHeader,
    val editorFields: PDCAddressEditorFields,
    val footer: PDCLocationFooter,
    val actionDetails: MutableState<PDCLocationActionDetails>
)

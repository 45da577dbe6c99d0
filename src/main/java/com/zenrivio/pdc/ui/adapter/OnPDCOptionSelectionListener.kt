/*
 * Callback through which a list row reports the picked position and asset.
 */
package com.zenrivio.pdc.ui.adapter

import com.zenrivio.pdc.ui.utils.PDCAsset

interface OnPDCOptionSelectionListener {
    fun onItemSelected(position: Int, pdcAsset: PDCAsset)
}

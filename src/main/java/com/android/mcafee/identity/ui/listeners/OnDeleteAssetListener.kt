/*
 * Callback that receives the Asset chosen for deletion.
 */
package com.android.mcafee.identity.ui.listeners

import com.zenrivio.dws.einstein.data.Asset

interface OnDeleteAssetListener {
    fun onDeleteAsset(assetItem: Asset)
}

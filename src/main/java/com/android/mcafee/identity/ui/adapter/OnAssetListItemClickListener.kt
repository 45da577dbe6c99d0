/*
 * Callback through which IdentityProtectionListAdapter reports add taps on an AssetLimit row.
 */
package com.android.mcafee.identity.ui.adapter

import com.zenrivio.dws.einstein.data.AssetLimit

interface OnAssetListItemClickListener {
    fun onItemClick(item: AssetLimit)
}

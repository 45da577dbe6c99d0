/*
 * Builds a list of title, description and icon records from three parallel resource arrays for
 * display. The title array decides how many records result.
 */
package com.zenrivio.vpn.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.android.mcafee.storage.AppStateManager
import com.zenrivio.vpn.ui.R

import java.util.ArrayList

import javax.inject.Inject

class VpnProtectFeatureViewSheetModel  @Inject constructor(
    application: Application, var mStateManager: AppStateManager
) : AndroidViewModel(application) {

    data class ProtectFeatureData(
        val title: String,
        val desc: String,
        val resource: Int
    )

    fun getVpnProtectFeaturesData() : List<ProtectFeatureData> {
        val vpnFeatureTitle = getApplication<Application>().resources.getStringArray(R.array.vpn_protect_features_title_array)
        val vpnFeatureDesc = getApplication<Application>().resources.getStringArray(R.array.vpn_protect_features_desc_array)
        val vpnFeatureIcon = getApplication<Application>().resources.obtainTypedArray(R.array.vpn_protect_feature_icons)
        val data: MutableList<ProtectFeatureData> = ArrayList(vpnFeatureTitle.size)

        /**
         * Because the loop follows the title positions, the description array must hold at least
         * as many entries, or this throws. Extra descriptions or icons are ignored.
         */
        for (i in vpnFeatureTitle.indices) {
            val title = vpnFeatureTitle[i]
            val desc = vpnFeatureDesc[i]
            // A missing or non-resource icon entry falls back to the lock drawable, so a short
            // icon array still yields a record.
            val icon = vpnFeatureIcon.getResourceId(i, R.drawable.ic_lock)
            data.add(ProtectFeatureData(title, desc, icon))
        }
        /**
         * Recycled only after every icon id has been read; the typed array must not be used
         * afterwards.
         */
        vpnFeatureIcon.recycle()
        return data
    }
}

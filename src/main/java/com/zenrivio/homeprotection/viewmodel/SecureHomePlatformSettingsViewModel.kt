/*
 * Builds the rows of the home protection settings screen and sends changes of the protection
 * status. getRecyclerData assembles three rows on a background dispatcher: a general settings
 * header, a switch seeded from the stored home protection flag, and a web filters header with an
 * icon and a trailing arrow. updateShpStatus wraps the status in a request and serializes it to
 * JSON with Gson. It then hands that JSON, together with the shared shpStatusLiveData, to
 * ShpManager.
 */
package com.zenrivio.homeprotection.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.mcafee.storage.AppStateManager
import com.google.gson.GsonBuilder
import com.zenrivio.homeprotection.ShpManager
import com.zenrivio.homeprotection.model.SecureHomeHeaderItemModel
import com.zenrivio.homeprotection.model.SecureHomePlatformHeaderModel
import com.zenrivio.homeprotection.model.SecureHomePlatformSettingsItem
import com.zenrivio.homeprotection.model.SecureHomePlatformSettingsSwitchModel
import com.zenrivio.homeprotection.model.ShpStateRequest
import com.zenrivio.homeprotection.ui.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class SecureHomePlatformSettingsViewModel @Inject constructor(
    private val application: Application,
    mStateManager: AppStateManager,
    private val shpManager: ShpManager
) : AndroidViewModel(application) {

    private val appStateManager: AppStateManager = mStateManager

    /**
     * This one instance is handed to ShpManager on every updateShpStatus call, so an observer
     * attached after an earlier call also sees the results of later calls.
     */
    val shpStatusLiveData = MutableLiveData<String>()

    /**
     * The caller suspends until the list is built on Dispatchers.Default inside viewModelScope; if
     * the ViewModel is cleared first, the job is cancelled and await throws CancellationException.
     */
    suspend fun getRecyclerData(): List<SecureHomePlatformSettingsItem> {
        return viewModelScope.async(Dispatchers.Default) {
            // Items are added in display order: header, then switch, then image header.
            mutableListOf<SecureHomePlatformSettingsItem>().apply {
                val headerModel = SecureHomeHeaderItemModel(
                    headerText = application.getString(R.string.lbl_general_settings)
                )
                add(SecureHomePlatformSettingsItem.HeaderItem(headerModel))

                // The toggle shows the state stored in AppStateManager when the list is built, so
                // it changes only when the list is rebuilt.
                val switchModel = SecureHomePlatformSettingsSwitchModel(
                    headerName = application.getString(R.string.secure_home_platform),
                    isToggleOn = appStateManager.isHomeProtectionOn
                )
                add(SecureHomePlatformSettingsItem.SwitchItem(switchModel))

                val imageHeaderModel = SecureHomePlatformHeaderModel(
                    headerText = application.getString(R.string.primary_web_filters_title),
                    iconRes = R.drawable.ic_globe,
                    drawableEnd = R.drawable.ic_arrow_black_right
                )

                add(SecureHomePlatformSettingsItem.HeaderItemImage(imageHeaderModel))
            }

        }.await()
    }

    /**
     * The same shpStatusLiveData object is returned on every call.
     */
    fun updateShpStatus(status: String):LiveData<String> {
        val shpStatusRequest = ShpStateRequest(shp_agent_status = status)
        shpManager.updateShpState(
            GsonBuilder().create().toJson(shpStatusRequest),
            shpStatusLiveData
        )

        return shpStatusLiveData
    }
}

/*
 * Supplies the state list for the search bottom sheet, based on the PDC country derived from the
 * device culture. getStateList returns the cached list when it has entries and otherwise reloads
 * it. A reload maps the culture to a country code, looks the country up from the app's country
 * data and copies its states into stateList. A missing country or a country without states leaves
 * the cache empty, so every later call reloads. Any exception is logged and yields a new empty
 * list.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.data.Country
import com.zenrivio.pdc.ui.data.States
import com.zenrivio.pdc.ui.utils.PDCCountryList
import com.zenrivio.sdk.pdc.helper.PDCHelper
import javax.inject.Inject

class PdcSearchViewBottomSheetViewModel  @Inject constructor(application: Application,
                                                             productSettings: ProductSettings,
                                                             appStateManager: AppStateManager,
                                                             commonPhoneUtils: CommonPhoneUtils)
    : AndroidViewModel(application) {
    val productSettings: ProductSettings
    val appStateManager: AppStateManager
    var commonPhoneUtils: CommonPhoneUtils

    /**
     * Set by field injection after construction. If it is read earlier, the lateinit access
     * throws, and loadStates catches that and returns an empty list.
     */
    @Inject
    internal lateinit var mUserInfoProvider: UserInfoProvider

    private val stateList: MutableList<States> = ArrayList<States>()

    init {
        this.productSettings = productSettings
        this.appStateManager = appStateManager
        this.commonPhoneUtils = commonPhoneUtils
    }

    private fun loadStates(): List<States> {
        return try {
            val currentCountryCode = PDCHelper.getPdcCountry(mUserInfoProvider.deviceCulture)
            val country: Country? = PDCCountryList.getCountry(getApplication(), currentCountryCode)
            // Cleared first so that repeated loads do not duplicate states.
            stateList.clear()
            country?.states?.let { stateList.addAll(it) };
            // Returns the backing mutable list itself, not a copy.
            stateList
        } catch (e: Exception) {
            McLog.e("SearchViewBottomSheetViewModel", "Error loading state list JSON, Error: ${e.localizedMessage}")
            ArrayList()
        }
    }
    fun getStateList(): List<States> {
        return if (stateList.isEmpty()) loadStates() else stateList
    }
}

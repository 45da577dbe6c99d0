/*
 * Loads the VPN country list cached as JSON in AppStateManager, builds an ordered display list
 * from it and publishes that list through mCountryList. fetchCountryCachedList parses the cache
 * into oldList, then copies it into displayList behind a built "fas" entry, with US, Canada and UK
 * pinned after it. If the cache is empty, it seeds the cache from VpnDataManagerImpl.mCountryList
 * and repeats both steps. oldList and displayList are state shared by these steps, so
 * loadCachedCountries must run before buildDisplayList.
 */
package com.zenrivio.vpn.ui.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.data.VpnDataManagerImpl
import com.zenrivio.vpn.model.Country
import com.zenrivio.vpn.ui.R
import javax.inject.Inject

class CountrySelectionViewModel @Inject constructor(
    application: Application,
    val mStateManager: AppStateManager,
) : AndroidViewModel(application) {

    /**
     * Emits the displayList instance itself, so changes the sheet makes to the emitted list also
     * change displayList.
     */
    val mCountryList = MutableLiveData<MutableList<Country>>()
    var oldList: List<Country> = ArrayList()
    var displayList = mutableListOf<Country>()

    private fun loadCachedCountries() {
        // Clearing prevents duplicate entries when fetch runs again on the same view model.
        if (displayList.isNotEmpty()) displayList.clear()

        val response = mStateManager.mVPNCountryData

        try {
            // A failure is only logged and leaves oldList unchanged, so on a first failure it
            // stays empty and fetch takes the fallback branch.
            oldList = Gson().fromJson(response, Array<Country>::class.java).asList()
        } catch (exception: Exception) {
            McLog.d(TAG, "exception occured while displaying countryList ${exception.message}")
        }
    }

    private fun buildDisplayList() {
        val unitedStates = oldList.firstOrNull { it.countryCode == "us" }
        val canada = oldList.firstOrNull { it.countryCode == "ca" }
        val unitedKingdom = oldList.firstOrNull { it.countryCode == "gb" }
        val fastest = oldList.firstOrNull { it.countryCode == "fas" }

        oldList.forEach {
            displayList.add(it)
        }

        // Drops the cached "fas" entry so the one built below is the entry placed at index 0.
        fastest?.let {
            displayList.firstOrNull { display ->
                display.countryCode == "fas"
            }?.let {
                displayList.removeAll(listOf(fastest))
            }
        }
        val fastestCountry = Country()
        fastestCountry.countryName =
            getApplication<Application>().resources?.getString(R.string.fastest).toString()
        fastestCountry.countryCode = "fas"
        displayList.add(0, fastestCountry)

        // Each pinned country moves to a fixed slot after "fastest": US 1, Canada 2, UK 3. If one
        // is absent, a later one whose slot lies past the end of the list is appended instead.
        unitedStates?.let {
            displayList.remove(it)
            // Index 1 is always valid because "fas" already occupies index 0.
            displayList.add(1, it)
        }

        canada?.let {
            displayList.remove(it)
            displayList.add(2.coerceAtMost(displayList.size), it)
        }

        unitedKingdom?.let {
            displayList.remove(it)
            // With a cache of [ca, gb], the list goes [fas, ca, gb], then [fas, gb, ca] after
            // Canada moves, then back to [fas, ca, gb] after the UK is appended at size 2.
            displayList.add(3.coerceAtMost(displayList.size), it)

        }
    }

    fun fetchCountryCachedList() {
        loadCachedCountries()

        if (oldList.isNotEmpty()) {
            buildDisplayList()
            // setValue must be called on the main thread.
            mCountryList.value = displayList
        } else {
            // Cache is empty: fall back to the data manager's current country list
            val freshResponse = VpnDataManagerImpl.mCountryList
            if (freshResponse.isNotEmpty()) {
                // Routes the fallback list through JSON, so it is parsed the same way as cached
                // data.
                saveCountryList(freshResponse)
                loadCachedCountries()
                buildDisplayList()

                mCountryList.value = displayList
            }
        }
    }

    fun getPreviousCountry(): String = mStateManager.mPreviousCountry

    fun saveCountryList(countryList: List<Country>?) {
        val countriesToJson = Gson().toJson(countryList)

        mStateManager.mVPNCountryData = countriesToJson
    }

    companion object {
        const val TAG = "CountrySelectionModel"
    }
}

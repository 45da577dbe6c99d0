/*
 * Loads the states from a bundled JSON asset for a search bottom sheet and caches them in the view
 * model. getStateList returns the cached list when it is filled; otherwise loadStateList reads
 * country_state.json on the IO dispatcher, parses it with Gson into Country and replaces the
 * cache. Read or parse failures give an empty list, and the next call tries again.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.data.Country
import com.zenrivio.creditmonitoring.data.States
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchViewBottomSheetViewModel @Inject constructor(
    application: Application,
    val productSettings: ProductSettings,
    val appStateManager: AppStateManager,
    var commonPhoneUtils: CommonPhoneUtils
) : AndroidViewModel(application) {

    /**
     * Cache shared by getStateList and loadStateList; an empty list means the states are not
     * loaded yet or the last load failed.
     */
    private val states: MutableList<States> = mutableListOf()

    /**
     * Returns the whole asset text, or an empty string when opening or reading throws an
     * IOException; use closes the reader on both paths.
     */
    private fun readAssetFile(context: Context, fileName: String): String {
        return try {
            val inputStream: InputStream = context.assets.open(fileName)
            inputStream.bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    suspend fun getStateList(): List<States> {
        // An asset that parses to zero states leaves the cache empty, so the file is read again on
        // every call.
        if (states.isEmpty())
            return loadStateList()
        else
            return states
    }

    suspend fun loadStateList(): List<States> {
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            try {
                val json = readAssetFile(getApplication<Application>(), "country_state.json")
                val country = Gson().fromJson(json, Country::class.java)
                val stateList = country.states

                // Clearing before addAll makes a reload replace the cached states instead of
                // appending duplicates.
                states.clear()
                states.addAll(stateList)
                // Returns the cache itself, so a caller's list changes if a later reload refills
                // it.
                return@withContext states
            } catch (e: Exception) {
                McLog.e(
                    "SearchViewBottomSheetViewModel",
                    "Error loading state list JSON, Error: ${e.localizedMessage}"
                )
                // On failure a new empty list is returned and the cache keeps whatever it held
                // before.
                return@withContext mutableListOf()
            }
        }
    }

}

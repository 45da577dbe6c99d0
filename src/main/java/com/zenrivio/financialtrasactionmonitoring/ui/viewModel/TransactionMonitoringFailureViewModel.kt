/*
 * Turns a failure-screen JSON string into FtmFailureErrorData for display.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.financialtrasactionmonitoring.util.FtmFailureErrorData
import javax.inject.Inject

class TransactionMonitoringFailureViewModel @Inject constructor(
        context: Application,
        var mStateManager: AppStateManager
) : AndroidViewModel(context) {

    /**
     * Parse errors yield an object of four empty strings instead of throwing, but Gson can still
     * return null without an exception, so callers must handle null.
     */
    fun getErrorSupportData(data: String): FtmFailureErrorData?{
        return try {
            val gson = Gson()
            gson.fromJson(data, FtmFailureErrorData::class.java)
        } catch (e: Exception){
            FtmFailureErrorData("", "", "", "")
        }
    }



}

/*
 * Refreshes the device_os_timezone_name enrichment item when the system reports either a time
 * change or a time zone change. As in the other observers, an IO coroutine reads API keys from the
 * AnalyticsContext singleton and initializes it with them. It then fetches this one item's rules
 * and passes the single-name list and those rules to a new DataEnricher.
 */
package com.zenrivio.solnovik.dataenrichment.observers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.data.DataItemsUtils
import com.zenrivio.solnovik.dataenrichment.DataEnricher
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TimezoneObserver : BroadcastReceiver() {

    private val TAG = TimezoneObserver::class.java.simpleName

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // A manual clock change triggers the same time zone refresh as a zone change does.
            if (intent?.action == Intent.ACTION_TIME_CHANGED || intent?.action == Intent.ACTION_TIMEZONE_CHANGED) {
                GlobalScope.launch(Dispatchers.IO) {
                    AnalyticsLogging.d(TAG, "inside Timezone Observer")
                    var dataItemNames: ArrayList<String>
                    context?.let {
                        var apiKeys: MutableMap<String, Any>? = AnalyticsContext.getInstance().getApiKeys(it)
                        if (apiKeys != null) {
                            AnalyticsContext.getInstance().initialize(context, apiKeys)
                            dataItemNames = ArrayList<String>()
                            dataItemNames.add("device_os_timezone_name")
                            val dataItems =
                                DataItemsUtils.getDataItemRules("device_os_timezone_name")
                            DataEnricher().validateAndUpdateContextOnChange(dataItemNames, dataItems)
                        }

                    }
                }
            }
        } catch (ex: ExceptionInInitializerError) {
            AnalyticsLogging.e(TAG, "Exception initialize error")
        }
    }
}

/*
 * Refreshes one enrichment item, device_os_locale, when the system locale changes. The receiver
 * checks the action, then moves the work onto an IO coroutine. There it reads API keys through the
 * AnalyticsContext singleton, initializes that singleton with them, looks up the item's rules via
 * DataItemsUtils and hands the names and rules to a new DataEnricher.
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

class LocaleObserver : BroadcastReceiver() {

    private val TAG = LocaleObserver::class.java.simpleName

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // Any other action, or a null intent, makes the receiver do nothing.
            if (intent?.action == Intent.ACTION_LOCALE_CHANGED) {
                // onReceive returns without waiting for this coroutine, so exceptions thrown
                // inside it never reach the catch below.
                GlobalScope.launch(Dispatchers.IO) {
                    AnalyticsLogging.d(TAG, "inside Locale Observer")
                    var dataItemNames: ArrayList<String>
                    context?.let {
                        var apiKeys: MutableMap<String, Any>? = AnalyticsContext.getInstance().getApiKeys(it)
                        if (apiKeys != null) {
                            AnalyticsContext.getInstance().initialize(context, apiKeys)
                            dataItemNames = ArrayList<String>()
                            dataItemNames.add("device_os_locale")
                            val dataItems =
                                DataItemsUtils.getDataItemRules("device_os_locale")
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

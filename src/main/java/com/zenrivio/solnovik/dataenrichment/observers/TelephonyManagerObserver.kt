/*
 * Refreshes the three network-related enrichment items when the network country or the
 * subscription carrier identity changes. An IO coroutine fetches API keys from the
 * AnalyticsContext singleton and initializes it with them. It then gets rules for the whole name
 * list in one DataItemsUtils call and passes the names and rules together to a new DataEnricher.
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

class TelephonyManagerObserver: BroadcastReceiver() {

    private val TAG = TelephonyManagerObserver::class.java.simpleName

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // Both actions are matched as literal strings, and a null intent makes both
            // comparisons false.
            if (intent?.action == "android.telephony.action.NETWORK_COUNTRY_CHANGED" ||
                intent?.action == "android.telephony.action.SUBSCRIPTION_CARRIER_IDENTITY_CHANGED"
            ) {
                GlobalScope.launch(Dispatchers.IO) {
                    AnalyticsLogging.d(TAG, "inside Telephony Observer")
                    var dataItemNames: ArrayList<String>
                    context?.let {
                        var apiKeys: MutableMap<String, Any>? =
                            AnalyticsContext.getInstance().getApiKeys(it)
                        // If the context or the keys are null, the coroutine ends without
                        // initializing or enriching anything.
                        if (apiKeys != null) {
                            AnalyticsContext.getInstance().initialize(context, apiKeys)
                            dataItemNames = ArrayList<String>()
                            dataItemNames.add("device_network_mccmnc")
                            dataItemNames.add("device_country_code")
                            dataItemNames.add("device_network_operator_name")
                            // The same list feeds both the rule lookup and the enrichment call, so
                            // the names and their rules always match.
                            val dataItems =
                                DataItemsUtils.getRulesOfDataItems(dataItemNames)
                            DataEnricher().validateAndUpdateContextOnChange(
                                dataItemNames,
                                dataItems
                            )
                        }

                    }
                }
            }
        } catch (e: ExceptionInInitializerError){
            AnalyticsLogging.e(TAG,"Exception initialize error")
        }
    }
}

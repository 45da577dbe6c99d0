/*
 * Fills analytics events with user and SDK context attributes and keeps the stored SDK context up
 * to date. Collected context values are checked by DataValidator against per-item rules and merged
 * into ContextAttributesStorage. This happens during SDK init and whenever items marked for
 * refresh on every event appear in an event's data set. For an event, stored user attributes are
 * read first, then stored SDK context, and any item found in neither with a non-null value is
 * validated through its rules and merged in. Rule lookup and the hashing and encryption lists come
 * from DataItemsUtils.
 */
package com.zenrivio.solnovik.dataenrichment

import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.api.store.ContextAttributesStorage
import com.zenrivio.solnovik.api.store.UserAttributesStorage
import com.zenrivio.solnovik.api.trackers.ContextTracker
import com.zenrivio.solnovik.data.AttributeConfig
import com.zenrivio.solnovik.data.DataItemsUtils
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.rulevalidator.DataValidator

internal class DataEnricher {

    private val TAG = DataEnricher::class.java.simpleName
    private val contextAttributesStorage = ContextAttributesStorage()
    private val sdkContextCollector = SDKContextCollector()
    private val contextTracker = ContextTracker()


    /**
     * Intersects the always-refresh items from ContextChangeListener with the event's data set,
     * keeping their order; e.g. always-refresh [battery, network] and data set [network, locale]
     * give [network], which is re-collected and stored before the event reads the store.
     */
    private fun collectDataItemsRequiringAlways(dataset: ArrayList<String>) {
        val itemsFromJson = ContextChangeListener.getRefreshItemsAlwaysForEvent()
        var itemList = ArrayList<String>()

        if (!itemsFromJson.isEmpty()) {
            for (item: String in itemsFromJson) {
                if (dataset.contains(item)) {
                    itemList.add(item)
                }
            }

            if (itemList.size > 0) {
                //List is not empty. Will find rules for the matching items and refresh their latest value
                //in context storage
                validateAndUpdateContextOnChange(itemList, DataItemsUtils.getRulesOfDataItems(itemList))
            }
        }
    }

    private fun validateSDKContext(
        newSdkContext: HashMap<String, String>,
        rulesForValidation: HashMap<String, AttributeConfig>
    ): HashMap<String, String> {
        return DataValidator.validateContextAttributes(newSdkContext, rulesForValidation) as HashMap<String, String>
    }

    fun collectAndStoreDataDuringSDKInit(
        contextKeysList: ArrayList<String>, rulesOfContext: HashMap<String, AttributeConfig>
    ) {
        // Stores the initial context before ContextChangeListener attaches its observers.
        validateAndUpdateContextOnChange(contextKeysList, rulesOfContext)
        ContextChangeListener.addRequiredObserversDuringInit()
        AnalyticsLogging.d(TAG, "exiting collectAndStoreDataDuringInit")
    }

    fun enrichEventWithParticularDataSet(
        event: HashMap<String, String>,
        dataSet: ArrayList<String>
    ): HashMap<String, String> {
        //Items of the data set that have no stored value
        var itemList = ArrayList<String>()

        collectDataItemsRequiringAlways(dataSet)
        /*
            This function would have found any attribute fields in above list which needs to be refreshed
            always upon event. Then that would be validated.
         */
        val usrContext: HashMap<String, String?> = UserAttributesStorage().store
        val sdkContext: Map<String, String?> = contextAttributesStorage.store
        //Iterate through each data set and validate the ones which are not available
        dataSet.forEach {
            if (usrContext.containsKey(it)) {
                usrContext[it]?.let { usrAttrVal ->
                    event[it] = usrAttrVal
                }?: run {
                    itemList.add(it)
                }
            } else if (sdkContext.containsKey(it)) {
                sdkContext[it]?.let { sdkAttrVal ->
                    event[it] = sdkAttrVal
                }?: run {
                    itemList.add(it)
                }
            } else {
                itemList.add(it)
            }
        }
        val unavailableDataItemsRequiredToSendEvent: HashMap<String, String> = HashMap()

        val unavailableItemRules = DataItemsUtils.getRulesOfDataItems(itemList)

        val dataItems = DataValidator.validateAttributes(
            unavailableDataItemsRequiredToSendEvent,
            unavailableItemRules
        )

        dataItems.forEach { (key, value) ->
            event[key] = value
        }
        // Always written last, so it overrides any data item named debug; the value is the
        // allowDebug flag as text.
        event["debug"] = "${AnalyticsContext.getInstance().jsonConfiguration.globalConfig.data.allowDebug}"

        return event
    }

    fun getEncryptedDataItems(): ArrayList<String> {
        return DataItemsUtils.getDataItemsToBeEncrypted()
    }

    fun getHashedDataItems(list: ArrayList<String>): ArrayList<String> {
        return DataItemsUtils.getDataItemsToBeHashed(list)
    }

    fun validateAndUpdateContextOnChange(ContextToBeCollected: ArrayList<String>, rules: HashMap<String, AttributeConfig>) {
        val prevSdkContext: HashMap<String, String> = contextAttributesStorage.store as HashMap<String, String>
        AnalyticsLogging.d(TAG, "previouus SDK Context: $prevSdkContext")
        //Get the complete set of context attributes
        val completeNewSdkContext = sdkContextCollector.getCompleteNewContext(ContextToBeCollected)

        val newSdkContext = validateSDKContext(completeNewSdkContext, rules)
        newSdkContext.forEach {
            val contextKey = it.key
            val contextValue = it.value
            // The comparison ignores case, so a new value differing only in letter case leaves the
            // stored value unchanged; keys only in the new context are added, and keys not
            // collected keep their previous values.
            if (prevSdkContext.containsKey(contextKey)) {
                if (!(prevSdkContext[contextKey]?.equals(contextValue, ignoreCase = true) == true)
                ) {
                    //New value differs from the previous one
                    prevSdkContext[contextKey] = contextValue
                }
            } else {
                prevSdkContext[contextKey] = contextValue
            }
        }
        AnalyticsLogging.d(TAG, "setting new context attribute with data: $prevSdkContext")
        contextAttributesStorage.set(prevSdkContext)
    }
}

/*
 * Derives per-purpose views from the configured data-item map: item names, rules keyed by name,
 * items flagged for hashing, and SolnoVik-sourced items that carry a rule or a refresh setting.
 * Each method reads the one map held in dataItemsData and builds a new list or HashMap, so
 * changing a returned collection leaves that map alone.
 */
package com.zenrivio.solnovik.data

import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.data.dataItems.DataItemsData
import com.zenrivio.solnovik.data.dataItems.Refresh

object DataItemsUtils {
    /**
     * Set when the object is first used, so the configuration map is read at that moment and the
     * same instance is used afterwards.
     */
    val dataItemsData: HashMap<String, DataItemsData> = AnalyticsContext.instance.jsonConfiguration.dataItems.data

    fun getDataItemsDataObj(): HashMap<String, DataItemsData> {
        return dataItemsData
    }

    /**
     * Returns every key of the map in its iteration order, with no filtering.
     */
    fun getDataItemsToBeEncrypted(): ArrayList<String> {
        val list = ArrayList<String>()
        for ((key,value) in dataItemsData){
            list.add(key)
        }
        return  list
    }

    /**
     * Keeps input order; names missing from the map, lacking a rule, or with hash null or false
     * are dropped, and a name listed twice is added twice.
     */
    fun getDataItemsToBeHashed(list: ArrayList<String>): ArrayList<String> {
        var itemsToBeHashed = java.util.ArrayList<String>()
        for (itemName in list){
            if (dataItemsData?.contains(itemName) == true){
                dataItemsData.get(itemName)?.let { dataItem ->
                    dataItem.rule?.let {rule ->
                        if (rule.hash == true){
                            itemsToBeHashed.add(itemName)
                        }
                    }
                }
            }
        }
        return itemsToBeHashed
    }
    /**
     * The result holds at most one entry and is empty when the item is unknown or has no rule.
     */
    fun getDataItemRules(dataitem: String): HashMap<String, AttributeConfig> {
        var map = HashMap<String,AttributeConfig>()
        if(dataItemsData?.containsKey(dataitem) == true){
            dataItemsData.get(dataitem)?.rule?.let {
                map[dataitem] = it
            }
        }
        return map
    }

    /**
     * Duplicate names in dataItems collapse into one key; unknown or ruleless names are skipped.
     */
    fun getRulesOfDataItems(dataItems: ArrayList<String>): HashMap<String, AttributeConfig> {
        var map = HashMap<String,AttributeConfig>()
        dataItems.forEach { item ->
            if(dataItemsData?.containsKey(item) == true){
                dataItemsData!![item]?.rule?.let {
                    dataItemsData[item]!!.rule?.let { rule ->
                        map[item] = rule
                    }
                }
            }
        }

        return map

    }

    /**
     * Only items whose source is exactly "SolnoVik" and that have a rule are included.
     */
    fun getSdkItemsToBeCollected() : HashMap<String,AttributeConfig>{
        var map = HashMap<String,AttributeConfig>()
        for ((key,value) in dataItemsData){
            if (value.source == "SolnoVik" && value.rule != null){
                map[key] = value.rule!!
            }
        }
        return map
    }
    /**
     * Uses the same source test as getSdkItemsToBeCollected but selects the refresh setting, so an
     * item can appear in one result and not the other.
     */
    fun getItemsToBeRefreshed() : HashMap<String, Refresh>{
        var map = HashMap<String,Refresh>()
        for ((key,value) in dataItemsData){
            if (value.source == "SolnoVik" && value.refresh != null){
                map[key] = value.refresh!!
            }
        }
        return map
    }
}

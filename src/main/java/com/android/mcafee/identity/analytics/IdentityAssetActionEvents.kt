/*
 * Publishes an analytics event about an action on an identity asset. When the event id is
 * pps_asset_added, it also sends a second event that names the kind of data entered. The first map
 * is filled from the constructor properties: nullable ones are skipped when null, and the email is
 * added only for email assets. The follow-up map holds a blank category and action plus the cohort
 * value.
 */
package com.android.mcafee.identity.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.dws.einstein.data.AssetType

/**
 * hitEventId is written under three keys: event, hit_action and hit_event_id.
 * advancePlusPlanCohortValue is used only by the follow-up event.
 */
class IdentityAssetActionEvents(
    var hitEventId: String,
    var hitType: String = "event",
    var feature: String = "id_protection",
    var category: String,
    var category1: String? = "",
    var trigger: String,
    var engagementInteractive: Int = 1,
    var result: String,
    var resultDetails: String,
    var screenName: String,
    var assetType: String,
    var assetId: String?,
    var monitorType: String,
    var email: String = "",
    val advancePlusPlanCohortValue: String = "off") {

    fun publish(){
        val map = HashMap<String,Any>()
        map["event"]=hitEventId
        map["hit_type"]=hitType
        map["hit_feature"]=feature
        map["hit_category_0"]=category
        // A null category1 leaves hit_category_1 out, but the default empty string is still sent.
        category1?.let { map["hit_category_1"] = it }
        map["hit_action"]=hitEventId
        map["hit_trigger"]=trigger
        map["hit_screen"]=screenName
        map["hit_engagement_interactive"]=engagementInteractive
        map["hit_event_id"]=hitEventId
        map["hit_label_0"]=result
        map["hit_label_1"]=resultDetails
        map["hit_label_2"]=assetType
        // A null assetId leaves hit_label_3 out of the map entirely.
        assetId?.let { map["hit_label_3"] = it }
        map["hit_label_6"]= monitorType
        // The email goes under hit_hash_1 only when assetType equals the email asset value; for
        // any other type it is ignored even if set.
        if(assetType == AssetType.EMAIL.value){
            map["hit_hash_1"]= email
        }
        // The main event is sent first for every event id, before any follow-up.
        SendAnalyticsEvent(map).publish()
        if(hitEventId == "pps_asset_added") {
            val map1 = HashMap<String, Any>()
            map1["hit_event_id"]="pps_idps_data_entered"
            map1["hit_category_0"]=""
            map1["hit_action"]=""
            map1["hit_label_25"]=advancePlusPlanCohortValue
            // Each matched type puts an uppercase name in hit_label_1 and sends map1. Any
            // assetType not listed, such as an unknown string, sends no follow-up.
            when (assetType) {
                AssetType.EMAIL.value -> {
                    map1["hit_label_1"] = "EMAIL"
                    SendAnalyticsEvent(map1).publish()
                }
                AssetType.PHONE.value -> {
                    map1["hit_label_1"] = "PHONE"
                    SendAnalyticsEvent(map1).publish()
                }
                AssetType.SSN.value -> {
                    map1["hit_label_1"] = "SSN"
                    SendAnalyticsEvent(map1).publish()
                }
                AssetType.DRIVER_LICENSE.value -> {
                    map1["hit_label_1"] = "DRIVER_LICENSE"
                    SendAnalyticsEvent(map1).publish()
                }
                AssetType.PASSPORT.value -> {
                    map1["hit_label_1"] = "PASSPORT"
                    SendAnalyticsEvent(map1).publish()
                }
                AssetType.TAX_ID.value -> {
                    map1["hit_label_1"] = "TAX_ID"
                    SendAnalyticsEvent(map1).publish()
                }
                AssetType.HEALTH_ID.value -> {
                    map1["hit_label_1"] = "HEALTH_ID"
                    SendAnalyticsEvent(map1).publish()
                }
                AssetType.DATE_OF_BIRTH.value -> {
                    map1["hit_label_1"] = "DATE_OF_BIRTH"
                    SendAnalyticsEvent(map1).publish()
                }
                AssetType.CREDIT_CARD.value -> {
                    map1["hit_label_1"] = "CREDIT_CARD"
                    SendAnalyticsEvent(map1).publish()
                }
                "bank_account" -> {
                    map1["hit_label_1"] = "BANK_ACCOUNT"
                    SendAnalyticsEvent(map1).publish()
                }
                "user_name" -> {
                    map1["hit_label_1"] = "USER_ID"
                    SendAnalyticsEvent(map1).publish()
                }
                AssetType.NATIONAL_ID.value -> {
                    map1["hit_label_1"] = "NATIONAL_ID"
                    SendAnalyticsEvent(map1).publish()
                }
            }
        }
    }



}

/*
 * Builds a private breach-detail event, like the public one but with transaction id and token also
 * put into the inherited data, five strings in all.
 */
package com.android.mcafee.identity.dws.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class GetPrivateBreachDetailEvent(eventWithLiveData: MutableLiveData<Bundle>) : EventWithLiveData(eventWithLiveData) {
    constructor(breachRefId:String,assetPublicId:String,transactionId:String,token:String,trigger:String,eventWithLiveData: MutableLiveData<Bundle>):this(eventWithLiveData){
        // Unqualified data is the same inherited property as this.data below.
        data.put("asset_public_id",assetPublicId)
        this.data.put("breach_ref_id",breachRefId)
        this.data.put("transaction_id",transactionId)
        this.data.put("token",token)
        this.data.put("trigger",trigger)
    }
}

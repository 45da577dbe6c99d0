/*
 * Builds a breach-detail request event, putting the breach ref id, asset public id and trigger
 * into the inherited data under snake_case keys.
 */
package com.android.mcafee.identity.dws.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class GetBreachDetailEvent(eventWithLiveData: MutableLiveData<Bundle>) : EventWithLiveData(eventWithLiveData) {

    constructor(breachRefId:String,assetPublicId:String,trigger:String,eventWithLiveData: MutableLiveData<Bundle>) : this(eventWithLiveData){
        // These keys are written in a different order from the parameter list.
        this.data.put("asset_public_id",assetPublicId)
        this.data.put("breach_ref_id",breachRefId)
        this.data.put("trigger",trigger)
    }
}

/*
 * Builds a remediation event that names the breach and the asset, with the remediation attribute
 * and its status, all put into the inherited data.
 */
package com.android.mcafee.identity.dws.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class RemediateEvent(eventResponseLiveData: MutableLiveData<Bundle>) : EventWithLiveData(eventResponseLiveData){
    /**
     * trigger comes last and defaults to empty, so callers may omit it.
     */
    constructor(breachRefId:String, assetPublicId:String, remediationAttr:String, remediationStatus:String,eventResponseLiveData: MutableLiveData<Bundle>,trigger: String="") : this(eventResponseLiveData){
        this.data.put("breach_ref_id",breachRefId)
        this.data.put("asset_public_id",assetPublicId)
        this.data.put("remediation_attribute",remediationAttr)
        this.data.put("remediation_status",remediationStatus)
        // The trigger key is written in every case.
        this.data.put("trigger", trigger)
    }
}

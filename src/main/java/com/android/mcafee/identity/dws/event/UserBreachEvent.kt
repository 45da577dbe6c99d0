/*
 * Builds a user-breach event whose secondary constructor stores claim, token, transaction id, page
 * reference and trigger in the inherited data and passes the MutableLiveData<Bundle> to the base
 * class.
 */
package com.android.mcafee.identity.dws.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class UserBreachEvent(eventResponseLiveData: MutableLiveData<Bundle>) : EventWithLiveData(eventResponseLiveData){
    constructor(claim: String,token:String,transactionId:String,pageReference:String,trigger:String,eventResponseLiveData: MutableLiveData<Bundle>) : this(eventResponseLiveData){
        this.data.put("claim",claim)
        this.data.put("token",token)
        this.data.put("transaction_id",transactionId)
        this.data.put("page_reference",pageReference)
        this.data.put("trigger", trigger)
    }
}

/*
 * Builds a breach-list request event: the secondary constructor copies five strings, including
 * page index and private token, into the inherited data and hands the MutableLiveData<Bundle> to
 * the base class.
 */
package com.android.mcafee.identity.dws.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class GetBreachListEvent(eventWithLiveData: MutableLiveData<Bundle>) : EventWithLiveData(eventWithLiveData) {

   constructor(value:String,type:String,transactionId:String,pageIndex:String,privateToken:String,eventWithLiveData: MutableLiveData<Bundle>) : this(eventWithLiveData){
       this.data.put("value",value)
       this.data.put("type", type)
       this.data.put("transaction_id",transactionId)
       // The page index is passed and stored as a String.
       this.data.put("page_index",pageIndex)
       this.data.put("private_token",privateToken)
   }
}

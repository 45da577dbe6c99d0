/*
 * Declares an Event subclass whose secondary constructor copies nine notification fields into
 * data, while the no-argument form adds none of them.
 */
package com.android.mcafee.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event

@StabilityInferred(parameters = 0)
class InsertNotificationEvent() : Event() {

    constructor(notificationId:Int, title:String, message:String,
    event:String, navigationUri:String,category:String, userId:String,timeStamp:Long,fileName:String="") : this() {

        // Keys are bare literals rather than constants, so readers must use these exact strings.
        // fileName is stored as an empty string when the caller omits it.
        data.put("notificationId",notificationId)
        data.put("message",message)
        data.put("title",title)
        data.put("event",event)
        data.put("navigationUri",navigationUri)
        data.put("category",category)
        data.put("userId",userId)
        data.put("timeStamp",timeStamp)
        data.put("fileName",fileName)
    }
}

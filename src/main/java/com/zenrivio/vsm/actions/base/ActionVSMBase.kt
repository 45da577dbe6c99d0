/*
 * Base for asynchronous actions that read typed values from the data map of the event that
 * triggered them. Each getter checks that the key exists, then casts its value, or returns the
 * caller's default when the key is absent.
 */
package com.zenrivio.vsm.actions.base

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

abstract class ActionVSMBase : AndroidActionASync {

    constructor(application: Application, event: Event) : super(application, event)

    protected fun containsRequestKey(key: String): Boolean {
        return event.data.containsKey(key)
    }

    protected fun getBooleanRequest(key: String, defValue:Boolean? = null): Boolean? {
        if(containsRequestKey(key))
            // The cast throws if the stored value is not a Boolean, because the default only
            // covers an absent key.
            return event.data[key] as Boolean
        return defValue
    }

    protected fun getIntRequest(key: String, defValue:Int? = null): Int? {
        if(containsRequestKey(key))
            return event.data[key] as Int
        return defValue
    }

    protected fun getStringRequest(key: String, defValue:String? = null): String? {
        if(containsRequestKey(key))
            return event.data[key] as String
        return defValue
    }
}

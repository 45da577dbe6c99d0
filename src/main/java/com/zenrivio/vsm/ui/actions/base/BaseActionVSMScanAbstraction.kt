/*
 * Template for VSM result actions. run calls the parent run, builds an intent named by
 * getActionName and lets the subclass fill it through onHandleEvent. It copies the event's data
 * only when onHandleEvent returns false, and it sends the broadcast in every case.
 */
package com.zenrivio.vsm.ui.actions.base

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog

abstract class BaseActionVSMScanAbstraction(application: Application,
                                             event: Event
)
    : BaseActionVSMScan(application, event) {
    abstract fun getActionName() : String
    private val actionNameForLog :String
        get() = getActionName()

    /**
     * Log tag used by run. Subclasses may override it.
     */
    open val tag :String
        get() = "VSM.Action"

    /**
     * Return true to skip the automatic copy of event data. The intent is broadcast either way.
     */
    abstract fun onHandleEvent(event: Event, intent : Intent) : Boolean


    override fun run() {
        super.run()
        McLog.d(tag, "$actionNameForLog: Response received:${event.data.size}")
        val intent = getIntent(getActionName())
        //Check if the broadcast is handled already.
        if(!onHandleEvent(this.event, intent)) {
            //Broadcast not handled. Fill the data from event
            fillEventDataToIntent(intent)
        }

        //Send broadcast
        application.sendBroadcast(intent)
    }

}

package com.zenrivio.vsm.action.base

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog

/**
 * Base class for all the VSM Action components. Implements the run method to handle the
 * received event and broadcasts the Intent response to the adapter receiver.
 *
 * All actions must derive from this class
 */
abstract class BaseActionVSMScanAbstraction(application: Application, event: Event) : BaseActionVSMScan(application, event)
{

    val isFromRTSScan: Boolean
         get() = if (event.data.containsKey(KEY_FROM_RTS_SCAN)) {
            // The stored value must be a Boolean; any other type under this key throws a
            // ClassCastException.
            event.data[KEY_FROM_RTS_SCAN] as Boolean } else false

    companion object
    {
        const val KEY_FROM_RTS_SCAN = "threat_from_rts_scan"
    }

	/**
	 * returns the TAG of the class. Default is VSM.Action
	 * @return
	 */
	open fun getTag(): String
	{
		return "VSM.Action"
	}

	private fun getActionNameForLog(): String
	{
		return getActionName()
	}

	abstract fun getActionName(): String

	override fun run()
	{
		super.run()
		McLog.d(getTag(), "${getActionNameForLog()}: Response received:${event.data.size}")
		val intent = getIntent(getActionName())
		// Subclasses return true when they have filled the intent themselves and the raw event
		// data must not be copied.
		if (!onHandleEvent(event, intent))
		{
			fillEventDataToIntent(intent)
		}

		// Send intent to the caller
		application.sendBroadcast(intent)
	}

	abstract fun onHandleEvent(event: Event, intent: Intent): Boolean
}

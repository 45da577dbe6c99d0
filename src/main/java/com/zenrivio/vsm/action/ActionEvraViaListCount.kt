/*
 * Names the GET_THREATS_COUNT scan action and defines its response keys. Its event handler does no
 * work and returns false.
 */
package com.zenrivio.vsm.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.zenrivio.vsm.action.base.BaseActionVSMScanAbstraction

class ActionEvraViaListCount : BaseActionVSMScanAbstraction {
	constructor(application: Application, event: Event) : super(application, event)
	override fun getActionName(): String {
		return ACTION_NAME
	}

	override fun onHandleEvent(event: Event, intent: Intent): Boolean {
		return false
	}

	companion object{
		const val ACTION_NAME = "GET_THREATS_COUNT"
		const val RESP_KEY_THREATS_COUNT = "threats_count"
		const val RESP_KEY_IGNORED_THREATS_COUNT = "ignored_threats_count"
		const val RESP_KEY_TRUSTED_APP_THREATS_COUNT = "trusted_app_threats_count"
		/**
		 * Has the same value as the ignored key ("ignored_threats_count"), so a response carries
		 * one entry for both counts and writing one overwrites the other.
		 */
		const val RESP_KEY_QUARANTINED_THREATS_COUNT = RESP_KEY_IGNORED_THREATS_COUNT
		const val RESP_KEY_FILTERED_THREATS_COUNT = "filtered_threats_count"

	}
}

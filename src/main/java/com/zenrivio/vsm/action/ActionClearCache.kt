/*
 * Asynchronous event action that removes one named entry from the shared VSM cache, taking the
 * name from the event data key "cache_name_string".
 */
package com.zenrivio.vsm.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.fw.scan.cache.VSMCacheManager

class ActionClearCache : AndroidActionASync {

	companion object {}

	constructor(application: Application, event: Event) : super(application, event) {}

	override fun run() {
		super.run()
		val cacheName = event.data
			.get("cache_name_string")

		// A missing key or a value that is not a String leaves the cache untouched.
		if(cacheName is String) {
			McLog.d("ActionClearCache", "Clearing Cache for " + cacheName)
			VSMCacheManager.getInstance().removeCache(cacheName)
		}
	}

}

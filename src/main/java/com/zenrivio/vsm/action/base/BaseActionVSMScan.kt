/*
 * Builds the broadcast intent for VSM actions. getIntent prefixes the action name with the adapter
 * namespace, and fillEventDataToIntent copies each event entry of a supported type into the intent
 * as an extra. A string longer than 20000 characters is stored in VSMCacheManager, and only its
 * generated cache name travels in the intent under CACHE_NAME.
 */
package com.zenrivio.vsm.action.base

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.fw.scan.cache.VSMCacheManager

open class BaseActionVSMScan(application: Application, event: Event) : AndroidActionASync(application, event)
{
	companion object
	{
		const val CACHE_NAME = "cache_name_string"

		fun getAction(actionName: String): String
		{
			return "com.zenrivio.vsm.adapter.action.$actionName"
		}
	}

	/**
	 * The cache name is the key plus the current time in milliseconds. For example, key "report"
	 * at time 1000 gives "report.1000", and a receiver looks it up through the CACHE_NAME extra.
	 */
	private fun putLargeDataInCache(intent: Intent,
	                                key: String,
	                                data: String)
	{
		McLog.d("BaseActionVSMScan", "Exceeded max length so adding to cache")
		// clear stale cache data objects
		VSMCacheManager.getInstance().clearCache(3000)
		val cacheName = "$key.${System.currentTimeMillis()}"
		VSMCacheManager.getInstance().addCache(cacheName, data)
		intent.putExtra(CACHE_NAME, cacheName)
	}

	/**
	 * Copies the event data into the given intent
	 * @param intent
	 */
	protected fun fillEventDataToIntent(intent: Intent)
	{
		for ((key, value) in event.data)
		{
			// Values of any other type, including null, match no branch and are left out of the
			// intent.
			when (value)
			{
				is String ->
				{
					// Size check to protect against the intent size limit
					if (value.length > 20000)
					{
						// A 20001-character string is cached, while one of exactly 20000
						// characters stays inline as a normal extra.
						putLargeDataInCache(intent, key, value)
					}
					else
					{
						intent.putExtra(key, value)
					}
				}
				is Int ->
				{
					intent.putExtra(key, value)
				}
				is Long ->
				{
					intent.putExtra(key, value)
				}
				is Boolean ->
				{
					intent.putExtra(key, value)
				}
				is Float ->
				{
					intent.putExtra(key, value)
				}
				is Double ->
				{
					intent.putExtra(key, value)
				}
			}
		}
	}

	protected fun getIntent(actionName: String): Intent
	{
		// The action string is "com.zenrivio.vsm.adapter.action." plus the name, e.g.
		// "com.zenrivio.vsm.adapter.action.STATUS_TRUST_APP_THREAT".
		return Intent(getAction(actionName))
	}
}

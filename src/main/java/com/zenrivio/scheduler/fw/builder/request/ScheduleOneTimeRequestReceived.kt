/*
 * A single one-time request read from a JSON object at a given index.
 */
package com.zenrivio.scheduler.fw.builder.request

import org.json.JSONObject

open class ScheduleOneTimeRequestReceived internal constructor(
    mJSONObject: JSONObject,
    mIndex: Int) :
    ScheduleSingleRequestReceived(mJSONObject, mIndex)

/*
 * Loads a JSON array of log tags from a bundled raw resource and publishes an EventStartFilterLogs
 * event carrying that array as a string. Nothing is published when the array is empty or the text
 * is not a JSON array.
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.dagger.VSMUIComponentProvider
import com.zenrivio.vsm.ui.events.EventStartFilterLogs
import org.json.JSONArray
import org.json.JSONException

class ActionVSMStartFilterLogs(application: Application, event: Event)
    : AndroidActionASync(application, event) {

    companion object {}

    override fun run() {
        (application as VSMUIComponentProvider).getVSMUIComponent().inject(this)
        super.run()
        // The resource is opened and read outside the try block, so only JSON parsing errors are
        // caught below.
        val inputStream = application.getResources().openRawResource(R.raw.av_filtered_log_tag)
        // use closes the reader, and with it the resource stream, after the whole text is read.
        val jsonString = inputStream.bufferedReader().use { it.readText() }
        try {
            val jsonArray = JSONArray(jsonString)
            // An empty array is skipped silently, so the filter event only ever carries at least
            // one tag.
            if(jsonArray.length() > 0){
                McLog.w("ActionVSMStartFilterLogs", "Start adding VSM/AV log tags for filtering size:${jsonArray.length()}")
                // The array is passed re-serialized as a string, not as the raw file text.
                EventStartFilterLogs(5, jsonArray.toString()).publish()
            }
        }catch (e: JSONException){
            // A malformed config is only logged, and no filter event is published.
            McLog.w("ActionVSMStartFilterLogs", "Error in processing log tag config")
        }
    }
}

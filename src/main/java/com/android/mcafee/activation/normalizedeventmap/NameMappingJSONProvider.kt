/*
 * Reads the raw resource eventactionnamemap fully as text and parses it into a JSONObject, closing
 * the reader through use. Despite the singleton scope, the resource is re-read on every call, and
 * malformed content throws JSONException.
 */
package com.android.mcafee.activation.normalizedeventmap

import android.app.Application
import com.android.mcafee.activation.R
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NameMappingJSONProvider @Inject constructor(private val application: Application){
    @Throws(JSONException::class)
    fun provideNameMappingJSON(): JSONObject {
        return JSONObject(application.resources.openRawResource(R.raw.eventactionnamemap).bufferedReader().use {
            it.readText()
        })
    }
}

/*
 * Reports events either as a JSON string or as raw header and data.
 */
package com.zenrivio.solnovik.providers.protocol

interface IReportEventProvider {
    fun reportJsonEvent(jsonEvent: String)
    fun reportRawEvent(rawHeader: String, rawData: String, hguid: String)
}

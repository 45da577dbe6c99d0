/*
 * Declares the reporting operations ReportManagerImpl implements: generic reports, screens, cards,
 * user attributes and cached-hit replay.
 */
package com.zenrivio.android.analytics.report

interface ReportManager {
    fun report(data: MutableMap<String, Any>)
    fun reportScreenEvent(data: MutableMap<String, Any>)
    fun reportCardEvent(data: MutableMap<String, Any>)
    fun reportUserAttribute(data: MutableMap<String, Any>)
    fun reportCachedEvent()
}

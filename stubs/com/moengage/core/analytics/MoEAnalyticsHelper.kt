// Stand-in for the marketing SDK's analytics helper (the registry does not serve the library. Marketing (analytics, push,
// in-app) is not rebuilt: calls are accepted and nothing is sent.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.model.AppStatus

object MoEAnalyticsHelper {
    fun setAlias(context: Context, alias: String) {
    }

    fun setUniqueId(context: Context, uniqueId: String) {
    }

    fun setUserAttribute(context: Context, attributes: Map<String, Any?>) {
    }

    fun setAppStatus(context: Context, status: AppStatus) {
    }

    fun trackEvent(context: Context, eventName: String, properties: Properties) {
    }

    fun trackEvent(context: Context, eventName: String, properties: Properties, appId: String) {
    }
}

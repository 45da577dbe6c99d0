/*
 * Identifies a dashboard dialog by feature and id. getKey joins the feature name and id with a
 * hyphen, so a feature named X with id 3 gives X-3.
 */
package com.android.mcafee.dashboard

import com.android.mcafee.features.Feature

data class DashboardDialogContext(val feature: Feature, val dialogId: Int, val any: Any?) {
    fun getKey(): String {
        return feature.name+"-"+dialogId
    }

    override fun toString(): String {
        return "feature:$feature, id:$dialogId, any:$any"
    }
}

// Stand-in for the marketing SDK's real-time trigger local storage: the registry does not serve the library.
package com.moengage.rtt.internal.repository.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.rtt.internal.model.TriggerCampaign

internal class LocalRepositoryImpl(
    private val context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance
) {
    val lastShowTime: Long get() = dataAccessor.preference.getLong("rtt_last_show_time", 0L)

    val globalDelay: Long get() = dataAccessor.preference.getLong("rtt_global_delay", 0L)
}

/** Converts campaigns to and from database rows. */
internal class MarshallingHelper(private val context: Context, private val sdkInstance: SdkInstance) {
    fun campaignFromCursor(cursor: Cursor): TriggerCampaign? {
        val id = cursor.getColumnIndex("campaign_id")
        val payload = cursor.getColumnIndex("payload")
        if (id < 0) return null
        return TriggerCampaign(cursor.getString(id), "", if (payload >= 0) cursor.getString(payload) else null)
    }

    fun getContentValues(campaign: TriggerCampaign): ContentValues = ContentValues().apply {
        put("campaign_id", campaign.campaignId)
        put("payload", campaign.notificationPayload)
    }
}

/*
 * Copies device-trigger campaigns from the unencrypted database into the encrypted one. Each row
 * is read into a campaign by a helper bound to the unencrypted SDK instance, then turned into
 * content values by a helper bound to the encrypted instance and inserted. Failures are logged
 * rather than thrown, and the cursor is closed whatever happens.
 */
package com.moengage.rtt.internal.repository.local

import android.content.Context
import android.database.Cursor
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.core.internal.storage.database.contract.PROJECTION_DEVICE_TRIGGERS

internal class DatabaseMigrationHandler(
    context: Context,
    unencryptedSdkInstance: SdkInstance,
    private val encryptedSdkInstance: SdkInstance,
    private val unencryptedDbAdapter: DbAdapter,
    private val encryptedDbAdapter: DbAdapter
) {
    private val unencryptedMarshallingHelper = MarshallingHelper(context, unencryptedSdkInstance)
    private val encryptedMarshallingHelper = MarshallingHelper(context, encryptedSdkInstance)
    private val logTag = "RTT_2.3.0_DatabaseMigrationHelper"

    internal fun migrate() {
        var cursor: Cursor? = null
        try {
            encryptedSdkInstance.logger.log(message = { "$logTag migrate() : will migrate data" })
            cursor = unencryptedDbAdapter.query(
                "DEVICE_TRIGGERS",
                QueryParams(PROJECTION_DEVICE_TRIGGERS, null)
            )
            // A null cursor or an empty table inserts nothing, but the completion message is still
            // logged.
            if (cursor?.moveToFirst() == true) {
                do {
                    // A row that cannot be parsed ends the migration there: rows already inserted
                    // remain, and the completion log is skipped.
                    val campaign =
                        unencryptedMarshallingHelper.campaignFromCursor(cursor) ?: return
                    encryptedDbAdapter.insert(
                        "DEVICE_TRIGGERS", encryptedMarshallingHelper.getContentValues(
                            campaign
                        )
                    )
                } while (cursor.moveToNext())
            }
            encryptedSdkInstance.logger.log(message = { "$logTag migrate() : migration completed" })
        } catch (e: Throwable) {
            encryptedSdkInstance.logger.log(LogLevel.ERROR, e) { "$logTag migrate() : " }
        } finally {
            cursor?.close()
        }
    }
}

/*
 * Runs the data migration step once and reuses its stored outcome on later runs. executeTask reads
 * a status saved in chainStatePreference under NAME. If none is stored (-1), it publishes
 * MigrateData and waits for a message whose what is MIGRATE_DATA_MESSAGE_RECEIVED. Otherwise it
 * puts the stored status in the chain output and completes at once. handleMigrateDataResponse maps
 * arg1 == 1 to status 1, sets the app state, publishes events and posts the upgrade notification.
 * Any other arg1 maps to MIGRATE_DATA_NOT_REQUIRED. Both cases persist and output the status and
 * complete without error.
 */
package com.android.mcafee.chains.onboarding.impl

import android.os.Message
import com.android.mcafee.activation.onboarding.EventEulaAccepted
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.common.BaseChain
import com.android.mcafee.common.event.EventAddToLedger
import com.android.mcafee.common.event.MigrateData
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.ui.framework.R
import com.android.mcafee.upgrade.event.EventShowUpgradeNotification
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.storage.PreferencesSettings

/**
 * This  Chain is responsible for migration data of user from MMS to M1A
 */
class MigrateFromMMSToM1AChain: BaseChain()  {

    companion object {
        const val NAME = "MigrateToM1A.MigrateData"

        const val MIGRATE_DATA_NOT_REQUIRED: Int = 20
        const val MIGRATE_DATA_MESSAGE_RECEIVED: Int = 201

        /**
         * Key in the app.upgrade.config preferences that marks the upgrade notification as already
         * posted.
         */
        const val SHOWN_M1A_UPGRADE_NOTIFICATION = "shown_mia_upgrade_notification"
    }

    override fun getName(): String {
        return NAME
    }

    override fun getLogTag(): String {
        return "MigrateToM1A"
    }

    private fun getMigrateDataStatus(): Int {
        // A null customContext or a missing entry both give -1, which executeTask treats as
        // migration not yet attempted.
        return customContext?.chainStatePreference?.getInt(NAME, -1) ?: -1
    }

    private fun isUpgradeNotificationShown(aPreferencesSettings: PreferencesSettings): Boolean {
        return aPreferencesSettings.getBoolean(SHOWN_M1A_UPGRADE_NOTIFICATION, false)
    }

    private fun handleMigrateDataResponse(aMessage: Message) {
        McLog.d(tag, "onMigrateDataResponseReceived: status:" + aMessage.arg1 + ", Message:" + aMessage)

        // Any arg1 other than 1, such as 0, stores 20, so a later run reads 20 and does not
        // publish MigrateData again.
        var status = MIGRATE_DATA_NOT_REQUIRED;
        if (aMessage.arg1 == 1) {
            McLog.d(tag, "onMigrateDataResponseReceived: migration succeeded")
            // Migration from MMS successful
            status = 1
            // If customContext or its appStateManager is null, the flow type and status updates
            // are skipped, but the ledger and EULA events are still published.
            val appStateManager = customContext?.appStateManager
            appStateManager?.flowType = "mms2m1a"
            Command.publish(EventAddToLedger("data_migration_successful"))
            appStateManager?.dataMigrationStatus = "completed"
            Command.publish(EventEulaAccepted())
            showUpgradeNotification()
        }

        // Persist the status of migration
        saveMigrateDataStatus(status)

        // Put chain output
        mChainContext.chainOutput.outputMap.put(NAME, status)

        // Notify chain completed
        McLog.d(tag, "onMigrateDataResponseReceived: finished status:" + status)
        notifyChainCompleted(null)
    }

    private fun saveMigrateDataStatus(aStatus: Int) {
        // If customContext or its preference is null, nothing is saved, and the next run publishes
        // MigrateData again.
        customContext?.chainStatePreference?.edit()?.putInt(NAME, aStatus)?.apply()
    }

    private fun showUpgradeNotification() {

        val context = mChainContext.context
        val upgradePrefs = PreferencesSettings(context, "app.upgrade.config")
        // The flag is set right after publishing, so each preference store posts the notification
        // at most once.
        if (!isUpgradeNotificationShown(upgradePrefs)) {
            val upgradeNtfId = context.resources.getInteger(R.integer.m1a_upgrade_ntf_id)
            val upgradeTitle = context.resources.getString(R.string.m1a_upgrade_notification_title)
            val upgradeDescription =
                context.resources.getString(R.string.m1a_upgrade_notification_description)

            McLog.d("MigrateToM1A", "App upgraded: Posting to show upgraded notification")
            Command.publish(
                EventShowUpgradeNotification(upgradeNtfId, upgradeTitle, upgradeDescription, "m1a_upgrade_notification")
            )
            upgradePrefs.transaction().putBoolean(SHOWN_M1A_UPGRADE_NOTIFICATION, true).apply()
        }
    }

    override fun executeTask(retryCount: Int): ChainError? {
        McLog.d(tag, "executeTask retryCount:$retryCount")

        // Check if migration status is available, if not available just publish the event
        val status = getMigrateDataStatus()

        if (-1 == status)  {
            // Publish the migrate data
            Command.publish(MigrateData())
        } else {

            // Put chain output
            mChainContext.chainOutput.outputMap.put(NAME, status)
            // Notify chain completed
            notifyChainCompleted(null)
        }

        // Completion comes from the else branch above or, after publishing, from
        // handleMigrateDataResponse.
        return null
    }

    override fun handleReceivedMessage(aMessage: Message) {
        McLog.d(tag, "handleReceivedMessage what:" + aMessage.what + ", msg:" + aMessage)
        when (MIGRATE_DATA_MESSAGE_RECEIVED) {
            aMessage.what -> {
                handleMigrateDataResponse(aMessage)
            }
        }
    }
}

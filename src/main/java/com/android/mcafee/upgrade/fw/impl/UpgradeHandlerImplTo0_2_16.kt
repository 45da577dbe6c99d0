package com.android.mcafee.upgrade.fw.impl

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.android.mcafee.upgrade.fw.UpgradeHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.storage.PreferencesSettings
import com.zenrivio.oauth.event.LogoutEvent
import com.zenrivio.oauth.event.LogoutTrigger

/**
 * Upgrade handler implementation to handle the upgrade from any version till 0.2.16.
 */
class UpgradeHandlerImplTo0_2_16 internal constructor(private val mContext: Context) : BroadcastReceiver(), UpgradeHandler {
    /**
     * Reference to the Preferences
     */
    private val preferences: PreferencesSettings

    /**
     * Set in upgrade before the receiver is registered, so onReceive can always reach it.
     */
    private lateinit var mListener: UpgradeHandler.OnUpgradeListener

    /**
     * Order matters: the listener is stored and notified first, the receiver registered, and only
     * then the logout published, so the completion broadcast cannot arrive unheard.
     */
    override fun upgrade(listener: UpgradeHandler.OnUpgradeListener) {
        McLog.d(TAG, "Upgrading started")
        mListener = listener
        listener.onUpgradeStarted()
        // Register a receiver to receive LogoutCompleted so that we can cleanly remove the flag.
        val intentFilter = IntentFilter(BROADCAST_COMPLETED)
        // This object is its own receiver; it is unregistered in onReceive after the first
        // completion broadcast.
        mContext.registerReceiver(this, intentFilter)
        // start logging off
        val event = LogoutEvent(
            mContext.applicationContext as Application,
            LogoutTrigger.TOKEN, 204, false
        )
        event.publish()
    }

    override fun isUpgradeRequired(): Boolean {
        return false
    }

    /**
     * Unregistering first keeps a repeated broadcast from completing the upgrade twice.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        McLog.d(TAG, "Received Logout completed event")
        // No longer required the event, unregister
        mContext.unregisterReceiver(this)
        // Mark the upgrade is done
        notifyUpgradeCompleted()
    }

    /**
     * Persists CURRENT_VERSION under UPGRADE_VERSION in STORAGE_NAME before notifying, so the
     * stored marker exists once the listener runs.
     */
    private fun notifyUpgradeCompleted() {
        // Upgrade is completed
        preferences.transaction().putInt(
            UPGRADE_VERSION,
            CURRENT_VERSION
        ).apply()
        mListener.onUpgradeCompleted()
    }

    companion object {
        /**
         * The tag for the logging
         */
        private const val TAG = "UpgradeHandlerTo0_2_16"

        /**
         * The version stored once the upgrade is done.
         */
        const val CURRENT_VERSION = 1

        /**
         * The preference key of the stored upgrade version
         */
        const val UPGRADE_VERSION = "version"

        /**
         * The storage name
         */
        const val STORAGE_NAME = "upgrade_to_0_2_16"

        /**
         * Completed Broadcast
         */
        const val BROADCAST_COMPLETED = "com.zenrivio.app.LOGOUT_COMPLETED"
    }

    /**
     * Preferences need mContext, so they are opened once at construction.
     */
    init {
        preferences = PreferencesSettings(mContext, STORAGE_NAME)
    }
}

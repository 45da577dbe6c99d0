package com.zenrivio.vpn.scheduler

/**
 * A Interface to define only proving execution of the schedule
 */
interface VPNBandwidthScheduledRefresh {
    /**
     * Returns the notification key
     */
    fun getNotificationKey(): String

    /**
     * A callback for schedule sync status
     */
    interface OnSyncListener {
        /**
         * A callback to notify the progress of task
         */
        fun onSyncProgress()

        /**
         * A callback to notify the success of task
         */
        fun onSyncSuccess()

        /**
         * A callback to notify the failure of task
         * @param code for which sync failed
         * @param message for failure
         */
        fun onSyncFailed(code: String, message: String)
    }

    /**
     * Define the job to be executed
     * @param listener a callback, which will be called to notify sync status to the caller
     */
    fun execute(listener: OnSyncListener)

}

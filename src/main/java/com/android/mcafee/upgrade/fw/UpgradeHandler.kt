package com.android.mcafee.upgrade.fw

/**
 * Generic interface which facilitates controlled and sequential App upgradation.
 *
 * onUpgradeStarted() should be followed by onUpgradeCompleted().
 */
interface UpgradeHandler {
    /**
     * Runs the upgrade and reports progress through listener; completion may arrive asynchronously
     * after this returns.
     */
    fun upgrade(listener: OnUpgradeListener)

    /**
     * Returns true or false if a given UpgradeHandler should perform upgrade
     * @return true if upgrade is required else false
     */
    fun isUpgradeRequired(): Boolean

    /**
     * Receives progress callbacks; onUpgradeStarted is expected before onUpgradeCompleted.
     */
    interface OnUpgradeListener {
        /**
         * Callback listener method which notifies that upgrade has started.
         */
        fun onUpgradeStarted()

        /**
         * Callback listener method which notifies that upgrade is completed.
         */
        fun onUpgradeCompleted()

    }
}

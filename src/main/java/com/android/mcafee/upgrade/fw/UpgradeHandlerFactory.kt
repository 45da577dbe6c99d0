package com.android.mcafee.upgrade.fw

import android.content.Context

import com.android.mcafee.upgrade.fw.impl.UpgradeHandlerImplTo0_2_16

/**
 * A factory class which helps to get an instance of required UpgradeHandler.
 */
object UpgradeHandlerFactory {

    /**
     * Returns an instance of UpgradeHandler to perform the upgrade.
     * @param context - Context
     * @param upgradedVersionName - app's current version to which upgrade has performed.
     * @return An instance of UpgradeHandler if upgrade is required else null.
     */
    fun getUpgradeHandler(context: Context, upgradedVersionName: String): UpgradeHandler? {
        // The handler is created before the check because isUpgradeRequired is an instance method;
        // the version name is not consulted here.
        val upgradeTo0_2_16 = UpgradeHandlerImplTo0_2_16(context)
        if (upgradeTo0_2_16.isUpgradeRequired()) {
            return upgradeTo0_2_16
        }
        // Null tells the caller no upgrade step applies.
        return null
    }
}

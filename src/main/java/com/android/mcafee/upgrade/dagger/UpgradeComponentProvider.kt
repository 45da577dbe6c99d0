/*
 * Actions cast their Application to this type to reach the upgrade component.
 */
package com.android.mcafee.upgrade.dagger

interface UpgradeComponentProvider {
    fun getUpgradeComponent(): UpgradeComponent
}

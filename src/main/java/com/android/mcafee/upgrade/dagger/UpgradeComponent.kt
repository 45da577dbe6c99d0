/*
 * A Dagger subcomponent with the UpgradeScope annotation that fills the @Inject fields of both
 * upgrade actions.
 */
package com.android.mcafee.upgrade.dagger

import com.android.mcafee.upgrade.action.ClearMigratedData
import com.android.mcafee.upgrade.action.MigrateDataAction
import dagger.Subcomponent

@UpgradeScope
@Subcomponent
interface UpgradeComponent {
    fun inject(migrateDataAction: MigrateDataAction)
    fun inject(clearMigratedData: ClearMigratedData)
}

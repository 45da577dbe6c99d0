/*
 * Dagger subcomponent under PDCUIScope that fills the @Inject fields of the dashboard card builder
 * and three action classes; each of these objects calls the inject overload for its own type.
 */
package com.zenrivio.pdc.ui.dagger

import com.zenrivio.pdc.ui.actions.ActionPDCClearAction
import com.zenrivio.pdc.ui.actions.ActionPDCGetScanResultAutoFetchStatus
import com.zenrivio.pdc.ui.actions.ActionPdcGetProfileOnSubscriptionChange
import com.zenrivio.pdc.ui.dashboard.PDCDashboardCardBuilderImpl
import dagger.Subcomponent

@Subcomponent
@PDCUIScope
interface PDCUIComponent {

    /**
     * PDC Card Inject
     */
    fun inject(pdcDashboardCardBuilderImpl: PDCDashboardCardBuilderImpl)

    /**
     * PDC Actions Inject
     */
    fun inject(actionPDCClearAction: ActionPDCClearAction)
    /**
     * Overloads differ only by parameter type, and that type decides which fields Dagger fills.
     */
    fun inject(actionPdcGetProfileOnSubscriptionChange: ActionPdcGetProfileOnSubscriptionChange)
    fun inject(actionPDCGetScanResultAutoFetchStatus: ActionPDCGetScanResultAutoFetchStatus)

}

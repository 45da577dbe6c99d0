/*
 * Runs as an asynchronous event-bus action that reloads all five purchase catalogs from product
 * settings, after first injecting its Purchase through the application's framework component.
 */
package com.android.mcafee.purchase

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.dagger.FrameworkComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class UpdatePurchaseDataAction(application: Application, event: Event)
    : AndroidActionASync(application, event) {

    @Inject
    lateinit var purchase:Purchase
    override fun run() {
        (application as FrameworkComponentProvider).provideFrameworkComponent().inject(this)
        purchase.updatePurchaseCatalog()
        purchase.updateAdvancePlusPurchaseCatalog()
        purchase.updateAdvancePlusDiscPricePurchaseCatalog()
        purchase.updateNorthStarPurchaseCatalog()
        purchase.updateNorthStarDiscPricePurchaseCatalog()
    }
}

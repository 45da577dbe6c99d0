/*
 * When run, it injects the app state manager through the activation component. Only when the
 * north-star split treatment equals "on" does it publish a product-feature event, carrying the
 * literal feature code "featureCode" and a new live data created for that call.
 */
package com.android.mcafee.activation.productfeature.action

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.common.event.EventGetProductFeatureWithFeatureCode
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class ActionPFCatalogueEventCheck(application: Application, event: Event) : AndroidActionASync(application, event) {
    companion object

    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * This is true only when the treatment string is exactly "on"; any other value gives false.
     */
    fun isAnonymousFlow(): Boolean {
        return mAppStateManager.northStarSplitTreatment == "on"
    }

    override fun run() {
        super.run()
        (application as ActivationComponentProvider).activationComponent.inject(this)

        val pfLiveData : MutableLiveData<Bundle> = MutableLiveData<Bundle>()
        if (isAnonymousFlow()) {
            EventGetProductFeatureWithFeatureCode("featureCode", pfLiveData).publish()
        }
    }
}

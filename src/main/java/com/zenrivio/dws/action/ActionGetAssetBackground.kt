/*
 * Runs as an asynchronous event-bus action that refreshes the user's DWS enrollment flags in the
 * background. It injects its dependencies, reads the asset type and monitor flag from the event
 * data, then launches a coroutine that turns the repository's asset flow into a StateFlow and
 * hands it to AssetResponseCollector. The collector reads assetType and appStateManager back from
 * this action and cancels the coroutine once it has handled the first response.
 */
package com.zenrivio.dws.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.dws.dagger.DWSComponentProvider
import com.zenrivio.dws.einstein.EinsteinRepository
import com.zenrivio.dws.einstein.data.AssetType
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ActionGetAssetBackground(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    @Inject
    lateinit var repository: EinsteinRepository

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    @Named("Identity")
    lateinit var coroutineScope: CoroutineScope

    private val eventData = event.data
    internal var assetType: AssetType? = null

    override fun run() {
        super.run()
        (application as DWSComponentProvider).getDWSComponent().inject(this)
        // A missing or non-AssetType value gives null, which the collector handles like EMAIL.
        assetType = eventData["type"] as? AssetType
        coroutineScope.launch {
            repository.getAsset(eventData["dwsMonitor"] as? Boolean, assetType)
                .stateIn(this)
                .collect(AssetResponseCollector(this@ActionGetAssetBackground, this))
        }
    }
}

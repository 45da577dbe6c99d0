/*
 * Fetches the asset limit in a coroutine and hands the first response to LimitResponseCollector.
 * The collector stores the result in appStateManager and posts a status Bundle to this action's
 * liveData.
 */
package com.zenrivio.dws.action

import android.app.Application
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.dws.dagger.DWSComponentProvider
import com.zenrivio.dws.einstein.EinsteinRepository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ActionGetAssetLimit(application: Application, eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var repository: EinsteinRepository

    @Inject
    @Named("Identity")
    lateinit var coroutineScope: CoroutineScope

    companion object {}

    override fun run() {
        // Injection must come before the lateinit repository and coroutineScope are used.
        super.run()
        (application as DWSComponentProvider).getDWSComponent().inject(this)
        coroutineScope.launch {
            // A StateFlow collection never completes by itself, so the collector ends it by
            // cancelling the launched coroutine passed in as coroutineScope.
            repository.getAssetLimit().stateIn(this).collect(LimitResponseCollector(this@ActionGetAssetLimit, coroutineScope = this))
        }
    }

}

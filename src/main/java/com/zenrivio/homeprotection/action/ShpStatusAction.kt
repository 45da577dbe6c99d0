package com.zenrivio.homeprotection.action

import android.app.Application
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.homeprotection.ShpManager
import com.zenrivio.homeprotection.dagger.ShpComponentProvider
import javax.inject.Inject

/**
 * Action that fetches the Home Protection profile into the event's live data.
 */
class ShpStatusAction constructor(application: Application, event: EventWithLiveData) : AndroidActionASyncWithLiveData(application, event) {
    /**
     * Holds [ShpManager] instance and injected by [ShpComponent].
     */
    @Inject
    lateinit var shpManager: ShpManager

    @Inject
    lateinit var appStateManager: AppStateManager

    /**
     * Consumer overrides this method to handle the event.
     */
    override fun run() {
        super.run()
        (this.application as ShpComponentProvider).getShpComponent().inject(this)
        McLog.d(TAG, "ShpStatusAction invoked")
        // The result reaches the caller through the event's live data, not through a return value.
        shpManager.fetchProfile(liveData)
    }

    /**
     * Holds the log tag.
     */
    companion object {
        private const val TAG = "ShpStatusAction"
    }

}

/*
 * Loads the account's breach history in the background and stores the number of breaches left as
 * the DWS threat count in AppStateManager. It takes its dependencies from the DWS Dagger
 * component, then hands a listener to AccountBreachSynchronizer; only a successful, non-empty
 * response changes the count.
 */
package com.zenrivio.dws.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.dws.dagger.DWSComponentProvider
import com.zenrivio.dws.einstein.EinsteinRepository
import com.zenrivio.dws.einstein.data.breachhistory.BreachHistoryResponse
import com.zenrivio.dws.util.AccountBreachSynchronizer
import javax.inject.Inject

/**
 * Action to get account breach count
 */
class ActionAccountBreachCount(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var einsteinRepository: EinsteinRepository

    /**
     * Injection runs after super.run() and before the fields are read; the application must
     * implement DWSComponentProvider or the cast throws.
     */
    override fun run() {
        super.run()
        (application as DWSComponentProvider).getDWSComponent().inject(this)
        AccountBreachSynchronizer(einsteinRepository).synchronizeBreachHistory(object :
            AccountBreachSynchronizer.AccountBreachListener {
            override fun onSuccess(accountBreachesResponse: BreachHistoryResponse?) {
                accountBreachesResponse?.breachInfo?.let { breachInfo ->
                    if (breachInfo.isNotEmpty()) {
                        // Entries with remediationStatus 2 are excluded: 5 entries with two at
                        // status 2 store 3.
                        appStateManager.dwsThreatCount =
                            breachInfo.size - breachInfo.filter { it.remediationStatus == 2 }.size
                    }
                }
            }

            // Failure and page callbacks do nothing, so the previous count stays.
            override fun onFailure(
                errorCode: String,
                errorMsg: String,
                accountBreachesResponse: BreachHistoryResponse?
            ) {
            }

            override fun onPageFetched(
                accountBreachesResponse: BreachHistoryResponse?,
                pageReference: String?
            ) {
            }

        })
    }

}

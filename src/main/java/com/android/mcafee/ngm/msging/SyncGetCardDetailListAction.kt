package com.android.mcafee.ngm.msging

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.ngm.dagger.NGMMessagingComponentProvider
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

/**
 * Implements the [AndroidActionASync]
 *
 * This action interacts with Get Card Detail Repository for fetching the card detail list.
 *
 * @property mGetCardDetailRepo Repository which provides card detail list.
 */
class SyncGetCardDetailListAction(
    application: Application,
    event: Event
) : AndroidActionASync(application, event) {

    companion object {
        private const val TAG = "SyncGetCardDetailListAction"
    }

    /**
     * Set by inject in run; reading it before then throws.
     */
    @Inject
    lateinit var mGetCardDetailRepo: NGMRepository

    @Inject
    lateinit var mLedgerManager: LedgerManager

    override fun run() {
        super.run()

        McLog.d(TAG, "Action is notified:")
        (application as NGMMessagingComponentProvider)
            .getNGMMessagingComponent().inject(this)

        // Sync only after registration has succeeded
        if (!mLedgerManager.isStatePresent("registration_succeeded")) {
            return
        }

        // The returned LiveData is ignored; results reach listeners through the published events.
        mGetCardDetailRepo.syncGetCardDetailList()
    }
}

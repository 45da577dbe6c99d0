/*
 * Runs at most one install-referrer fetch at a time, shared by any number of callers.
 * fetchGAReferrer queues the caller's listener and starts GooglePlayReferralAIDLFetch, with the
 * manager itself as the callback, only when no fetch is running. Later callers simply join the
 * queue. On completion a non-null result is saved through ModuleStateManager before listeners are
 * told. Completion and failure both clear the queue and the flag, so the next call starts a fresh
 * fetch. getStoredGAReferrerDetails reads the last saved result without fetching.
 */
package com.zenrivio.ga.fw

import android.content.Context

import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.concurrent.SnapshotArrayList
import com.zenrivio.android.debug.McLog
import com.zenrivio.ga.fw.impl.GooglePlayReferralAIDLFetch
import com.zenrivio.ga.storage.ModuleStateManager

import javax.inject.Inject

class GAReferrerManager @Inject constructor(mModuleStateMgr: ModuleStateManager)
    : GAReferrerListener
{
    private val moduleStateManager = mModuleStateMgr
    private val listeners = SnapshotArrayList<GAReferrerListener>()
    // True from the start of a fetch until its callback arrives, which keeps a second fetch from
    // starting.
    private var fetchInProgress = false

    companion object{
        private const val TAG = "GAReferrerManager"
    }

    // The list is copied and cleared, and the flag reset, before any callback. A listener that
    // calls fetchGAReferrer from its callback therefore queues for a new fetch instead of hearing
    // this result twice.
    private fun notifyListenersCompleted(gaReferrerDetail: GAReferrerDetail?) {
        val snapshot = listeners.getSnapshot()

        listeners.clear()
        fetchInProgress = false

        snapshot.forEach {
            it.onGAReferrerCompleted(gaReferrerDetail)
        }
    }

    // If A calls, a fetch starts. If B then calls, B is only queued. When the fetch completes, A
    // and B each get the result once. A null listener still starts a fetch whose result is only
    // stored.
    fun fetchGAReferrer(context: Context, listener: GAReferrerListener? = null) {
        if(listener != null) {
            listeners.add(listener)
        }

        if(fetchInProgress) {
            McLog.d(TAG, "fetchGAReferrer already in progress so returning after adding listener")
            return
        }

        fetchInProgress = true

        GooglePlayReferralAIDLFetch().fetch(context, this)
        McLog.d(TAG, "fetchGAReferrer invoked the fetch, wait for callback...")
    }

    fun getStoredGAReferrerDetails() : GAReferrerDetail? {
        return moduleStateManager.getGAReferrerDetails()
    }

    // Nothing is saved on failure, so any earlier stored details stay in place. The analytics
    // event carries the code's name, for example SERVICE_UNAVAILABLE.
    override fun onGAFetchFailed(referralCode: GAReferrerListener.ReferralCode) {
        McLog.d(TAG, "onGAFetchFailed, notifying failure:$referralCode")

        val snapshot = listeners.getSnapshot()
        listeners.clear()
        fetchInProgress = false
        snapshot.forEach {
            it.onGAFetchFailed(referralCode)
        }

        ErrorActionAnalytics(screenName = "ga_install_referrer_fetch", errorCode = referralCode.name).publish()
    }

    // A null result is not stored, but queued listeners still receive null.
    override fun onGAReferrerCompleted(gaReferrerDetail: GAReferrerDetail?) {
        if(gaReferrerDetail != null) {
            moduleStateManager.saveGAReferrerDetails(gaReferrerDetail)
            McLog.d(TAG, "onGAReferrerCompleted GAReferrerDetail:$gaReferrerDetail")
        }

        notifyListenersCompleted(gaReferrerDetail)
    }
}

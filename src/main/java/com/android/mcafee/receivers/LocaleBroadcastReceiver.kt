/*
 * Refreshes notification text after a system locale change, but only for users that ledger or app
 * state marks as eligible. onReceive checks the intent action and then moves the work onto a
 * background thread. There it injects this receiver's fields from the application's framework
 * component before reading them, so the injected managers must not be used before that step.
 */
package com.android.mcafee.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.android.mcafee.dagger.FrameworkComponentProvider
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.notification.NotificationChannel
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

/**
 * Broadcast receiver to receive [Intent.ACTION_LOCALE_CHANGED] changed event
 */
@Suppress("DEPRECATION")
public class LocaleBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mLedgerManager: LedgerManager

    internal companion object {
        const val ON: String = "on"
        const val LOCALE_CHANGE_TAG = "LocaleReceiver"
    }

    override fun onReceive(aContext: Context?, aIntent: Intent?) {
        // A null context or intent ends handling silently, since both are needed below.
        aContext ?: return
        aIntent ?: return
        aIntent.action?.let {
            if (it == Intent.ACTION_LOCALE_CHANGED) {
                McLog.d(LOCALE_CHANGE_TAG, "Locale change is received")
                BackgroundWorker.submit {
                    aContext.applicationContext.let {
                        (it as FrameworkComponentProvider).provideFrameworkComponent()
                            .inject(this)
                        // Any one of the three conditions is enough: either ledger state key being
                        // present, or the split treatment equal to "on".
                        if (mLedgerManager.isStatePresent("user_authenticated")
                            || mLedgerManager.isStatePresent("mms_m1a_bk_on_boarding_completed") //M1A Users
                            || mAppStateManager.northStarSplitTreatment == ON)
                        {
                            McLog.d(LOCALE_CHANGE_TAG, "Updating notification content")
                            NotificationChannel.updateNotificationContent(aContext)
                        }
                    }
                }
            }
        }
    }
}

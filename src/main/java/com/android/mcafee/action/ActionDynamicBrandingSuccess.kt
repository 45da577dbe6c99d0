/*
 * Asynchronous action run after branding resources load. It clears Lottie's composition cache
 * through the application context, so later animation loads are read again instead of being served
 * from compositions cached before the new resources arrived.
 */
package com.android.mcafee.action

import android.app.Application

import com.airbnb.lottie.LottieCompositionFactory
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog

/**
 * Performs actions after resources are loaded successfully
 */
class ActionDynamicBrandingSuccess(application: Application, event: Event) : AndroidActionASync(application, event) {

    companion object {
        private val TAG = ActionDynamicBrandingSuccess::class.java.simpleName
    }

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        McLog.d(TAG, "clearing Lottie cache")
        LottieCompositionFactory.clearCache(application.applicationContext)
    }
}

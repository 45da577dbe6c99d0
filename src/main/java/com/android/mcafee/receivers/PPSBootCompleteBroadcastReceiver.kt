/*
 * Concrete boot receiver that wires the shared boot logic to PPSForegroundService and
 * BootCompleteEvent.
 */
package com.android.mcafee.receivers

import android.content.Context
import android.content.Intent

import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.common.event.BootCompleteEvent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.service.PPSForegroundService

class PPSBootCompleteBroadcastReceiver : McBootCompleteBroadcastReceiver() {

    companion object {
        private const val LOG_TAG = "PPSBootCompleteBroadcastReceiver"
    }

    override val logTag: String
        get() = LOG_TAG
    override val foregroundService: Class<*>
        get() = PPSForegroundService::class.java
    /**
     * The getter builds a new BootCompleteEvent on each read.
     */
    override val bootCompleteEvent: Event
        get() = BootCompleteEvent()


    /**
     * Injection must happen before super.onReceive, which reads the injected managers; if the
     * application is not a BaseApplicationWithDagger, injection is skipped.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        (context?.applicationContext as? BaseApplicationWithDagger)?.getAppComponents()?.inject(this)
        super.onReceive(context, intent)
    }


}

/*
 * Forwards a logging event to a logger: run() unpacks priority, tag, message and throwable from
 * the event data and passes them on.
 */
package com.zenrivio.android.debug

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

/**
 * Delegate to logger event calls
 */
abstract class LoggerAction(application:Application, event: Event) : AndroidActionASync(application, event) {
    var log:BaseLogger? = null
    abstract val logger:BaseLogger
    final override fun run() {
        super.run()
        log = logger
        // Non-nullable casts throw if priority, tag or message is absent or of another type.
        val priority = event.data["priority"] as Int
        val tag = event.data["tag"] as String
        val message = event.data["message"] as String
        val t:Throwable? = event.data["throwable"] as Throwable?
        log?.log(tag, priority, t, message)
    }
}

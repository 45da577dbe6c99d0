package com.android.mcafee.identity.dashboard.actions

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

/**
 *  This abstract class is a class which extends AndroidActionASync and will be concrete
 *  for sending ACTION with DWS operation - Event Bus
 *
 *  @param application is a instance of Application
 *  @param event is a instance of an event in Event Bus
 * */
abstract class BaseDwsAction(
    application: Application,
    event: Event
) : AndroidActionASync(application, event) {


    /**
     *  @return the value of operation sent as extras
     *   for broadcast
     * */
    abstract fun getOperation(): String

    /**
     * Runs the base async action first, then broadcasts this action's operation to the ACTION
     * receivers.
     */
    override fun run() {
        super.run()
        val intent = Intent(ACTION)
        intent.putExtra(KEY_OPERATION, getOperation())
        // Restricting the broadcast to this app's own package keeps other apps from receiving it.
        intent.setPackage(application.packageName)

        // Subclass extras are added after KEY_OPERATION, so a subclass could overwrite the
        // operation value here.
        putExtras(intent)
        application.sendBroadcast(intent)
    }

    // Subclasses may add further extras to the broadcast intent
    protected open fun putExtras(intent: Intent) {}

    /**
     * Receivers match on ACTION and read the operation from KEY_OPERATION, so renaming either
     * breaks them.
     */
    companion object {
        const val ACTION: String = "com.zenrivio.dws.EVENTS"
        const val KEY_OPERATION: String = "operation"
    }
}

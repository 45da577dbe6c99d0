package com.android.mcafee.chain

import android.app.Application
import android.os.Handler
import android.os.Message
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

/**
 * Base class for the actions which sends response back to the response handler.
 */
abstract class ActionBaseChainResponse(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    /**
     * Tag for logs
     */
    abstract fun getTag(): String

    /**
     * Chain name used to retrieve context from App state manager.
     */
    abstract fun getChainName(): List<String>

    /**
     * Message types to send in the message object.
     */
    abstract fun getMessageWhat(): Int

    @Inject lateinit var mAppStateManager: AppStateManager

    /**
     * Injects dependencies before the action runs.
     */
    abstract fun performDependencyInjection()

    /**
     * Injection must happen before super.run() and before mAppStateManager is read, or the
     * lateinit property throws.
     */
    override fun run() {
        performDependencyInjection()
        super.run()
        // Iterate through all incoming chain names
        getChainName().forEach { chain ->
            // Retrieve the handler for the chain
            this.mAppStateManager.getHandler(chain)?.let { handlers ->
                // Dispatch response for each chain
                handlers.forEach { handler ->
                    sendResponse(handler)
                }
            }
        }
    }

    /**
     * Sends a message back to the handler with the result or data depending
     * on the nature of the call.
     * @param handler Where to send the message return results
     */
    private fun sendResponse(handler: Handler) {
        // Called once per handler, so this logs once for each registered handler.
        McLog.d(getTag(), "Response received status")
        // Populate handler message object.
        val message = handler.obtainMessage(getMessageWhat())
        // Subclasses put their result into the message here; it must be filled before sendMessage,
        // which hands it to the handler's thread.
        fillHandlerMessage(message)

        // Send results to the handler
        handler.sendMessage(message)
    }

    abstract fun fillHandlerMessage(message: Message)
}

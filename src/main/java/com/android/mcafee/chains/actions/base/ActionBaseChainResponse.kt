/*
 * Base for asynchronous actions that inject dependencies, run the parent action, then send one
 * message to every handler registered under each chain name. Subclasses supply the message code,
 * its contents, the log tag and the names. Injection comes first because run reads
 * mAppStateManager straight after it.
 */
package com.android.mcafee.chains.actions.base

import android.app.Application
import android.os.Handler
import android.os.Message
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

/**
 * Abstract class for chain responses.
 */
abstract class
ActionBaseChainResponse(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mAppStateManager: AppStateManager

    abstract fun performDependencyInjection()

    abstract fun getMessageWhat(): Int
    abstract fun getTag(): String
    abstract fun getChainName(): List<String>
    abstract fun fillHandlerMessage(message:Message)

    private fun dispatchToHandler(handler: Handler){
        McLog.d(getTag(), "Response received status")
        val msg = handler.obtainMessage(getMessageWhat())
        fillHandlerMessage(msg)
        handler.sendMessage(msg)
    }

    override fun run() {
        performDependencyInjection()
        super.run()
        for (name in getChainName()) {
            val handler = mAppStateManager.getHandler(name)
            // A name with no handler list is skipped.
            handler?.forEach {
                dispatchToHandler(it)
            }
        }
    }

}

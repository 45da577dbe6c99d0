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

    abstract val messageWhat:Int
    abstract val tag:String
    abstract val chainName:List<String>
    abstract fun fillHandlerMessage(message:Message)

    private fun dispatchToHandler(handler: Handler){
        McLog.d(tag, "Response received status")
        // Each handler gets its own Message, since a Message can be queued only once.
        val msg = handler.obtainMessage(messageWhat)
        fillHandlerMessage(msg)
        handler.sendMessage(msg)
    }

    override fun run() {
        // Injection must run first, because mAppStateManager is lateinit and reading it uninjected
        // throws.
        performDependencyInjection()
        super.run()
        for (name in chainName) {
            val handler = mAppStateManager.getHandler(name)
            // A null handler list means nothing is registered under that name, so it is skipped.
            handler?.forEach {
                dispatchToHandler(it)
            }
        }
    }

}

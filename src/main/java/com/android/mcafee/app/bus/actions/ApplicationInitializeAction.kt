package com.android.mcafee.app.bus.actions

import android.app.Application
import android.content.Context
import com.android.mcafee.app.BaseApplication
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.framework.core.Sdk

/**
 * Action implementation for Application initialize flow
 */
class ApplicationInitializeAction(application: Application, event: Event) : AndroidActionASync(application, event) {

    /**
     * Null until fetchApplicationContext runs; initializeFramework must not run before it is set.
     */
    private var appContext: Context? = null

    /**
     * Initializes SDK framework instance
     *
     * @param baseAppContext application providing the framework builder and blueprint
     */
    private fun initializeFramework(baseAppContext: BaseApplication) {
        McLog.d("ApplicationInitializeAction", "initializeFramework called")
        Sdk.getInstance().initialize(
            appContext,
            baseAppContext.getFrameworkBuilder(baseAppContext),
            baseAppContext.getFrameworkBlueprint()
        )
        McLog.d("ApplicationInitializeAction", "initializeFramework completed")
    }

    /**
     * Initializes framework instance with Application context
     *
     */
    private fun initializeFrameworkFromContext() {
        // The cast fails with an exception if the Application is not a BaseApplication.
        initializeFramework(appContext as BaseApplication)
    }

    /**
     * Requests Application context, and initializes framework for further operations
     *
     * @param event event data
     */
    private fun fetchApplicationContext(event: Command) {
        McLog.d("ApplicationInitializeAction", "onHandle notified, event:$event")
        appContext = application
        McLog.d("ApplicationInitializeAction",
            "onHandle notified, appcontext:" + application + ", status: " + application)
        // post Framework init to background thread
        val action = this
        // The runnable keeps a reference to this action so that the framework initialisation can
        // run after the action has signalled it is finished.
        val runnable = Runnable {
            action.initializeFrameworkFromContext()
        }
        // The future returned by submit is discarded, so an exception thrown during initialisation
        // is not seen here.
        BackgroundWorker.getExecutor().submit(runnable)

        // Signal that operation is completed
        signalFinished()
    }

    /**
     * Entry point to run the action implementation
     */
    override fun run() {
        super.run()
        McLog.d("ApplicationInitializeAction",
            "Action notified, gettng Application context..")
        // Passes the Event as a Command, so Event must be usable where a Command is expected.
        fetchApplicationContext(event)
        McLog.d("ApplicationInitializeAction", "Posted app context request")
    }
}

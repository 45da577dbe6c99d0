/*
 * Base Application that splits startup between synchronous work in onCreate and callbacks from
 * BackgroundInitializer, and that tracks whether the process is in the foreground. onCreate
 * records whether this is a branched-out process, runs the initializeBasicComponents hook, and
 * starts the background initializer only outside branch processes, passing itself as the listener.
 * It then observes the process lifecycle on the main thread. onStart and onStop publish foreground
 * and background events at once and register listeners that update the app state manager and the
 * HTTP layer when initialization completes.
 */
package com.android.mcafee.app

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

import com.android.mcafee.bootstrap.BootstrapEventBus
import com.android.mcafee.bootstrap.EventBusPreferenceSettings
import com.android.mcafee.common.event.EventOnAppBackgrounded
import com.android.mcafee.common.event.EventOnAppForegrounded
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.framework.DefaultFrameworkBuilder
import com.android.mcafee.init.BackgroundInitializer
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.ui.shellapp.R
import com.android.mcafee.util.ProcessInfoUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.csp.internal.base.logging.LogUtils
import com.zenrivio.plugin.PluginApplication

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseApplication : PluginApplication(), DefaultLifecycleObserver,
    BackgroundInitializer.OnInitializeListener {

    companion object {
        const val TAG = "BaseApplication"
    }

    /**
     * True when ProcessInfoUtils reports a branch process. It is set in onCreate before any hook
     * runs, so reads made earlier see false.
     */
    private var branchedOutProcess = false

    /**
     * Read in onCreate and in the lifecycle callbacks, so injection must happen before those or
     * the lateinit access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mBackgroundInitializer: BackgroundInitializer

    @Inject
    lateinit var mOkHttpConnections: OkHttpConnections;

    /**
     * Holds the latest deep-link action for observers and starts out empty; it is updated only
     * through setAFDeepLinkAction.
     */
    val aFDeepLinkAction: MutableLiveData<String> = MutableLiveData("")

    protected fun isBranchedOutProcess(): Boolean {
        return branchedOutProcess;
    }

    /**
     * Gets the framework blueprint resource used by the application.
     *
     * @return Int
     */
    open fun getFrameworkBlueprint(): Int {
        return R.xml.framework;
    }

    /**
     * The default returns a single DefaultFrameworkBuilder; the nullable return type lets
     * subclasses return null instead.
     */
    open fun getFrameworkBuilder(aContext: Context): Array<Any>? {
        return arrayOf<Any>(DefaultFrameworkBuilder(aContext));
    }

    /**
     * Empty hook that onCreate calls before the background initializer starts.
     */
    open fun initializeBasicComponents() {
    }

    open fun initializeAppsFlyerSDK(appsflyerDevKey: String) {
    }

    private fun initializeEventBus(applicationContext: Context) {
        McLog.i(TAG, "Initializing EventBus - STARTING")
        val eventBusBuildConfigStatus = false
        McLog.d(TAG, "build_config_status$eventBusBuildConfigStatus")
        BootstrapEventBus(applicationContext).initialize(true)
        McLog.i(TAG, "Initializing EventBus - COMPLETED")
    }

    private fun initializeBackgroundInitializer() {
        // In a branch process initialization is skipped, so these initializer callbacks are not
        // triggered from here.
        if (!isBranchedOutProcess()) {
            mBackgroundInitializer.initialize(this)
        }
    }

    override fun onCreate() {
        super<PluginApplication>.onCreate()
        branchedOutProcess = ProcessInfoUtils.isBranchProcess(this)

        initializeBasicComponents()
        initializeBackgroundInitializer()
        // ProcessLifecycleOwner observers must be added on the main thread, hence the Main
        // dispatcher. Launching also runs the registration after onCreate returns rather than
        // inline.
        CoroutineScope(Dispatchers.Main).launch {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this@BaseApplication)
        }
    }

    override fun onInitializationStart() {
        LogUtils.setLoggingFlag(this, false, true);

        val eventBusBuildConfigStatus = false
        McLog.d(TAG, "build_config_status $eventBusBuildConfigStatus")
        // The flag is hard-coded to false, so each initialization run first marks the event bus as
        // not initialized; onInitializeCompleted then builds the bus.
        EventBusPreferenceSettings(this).setEventBusInitialized(eventBusBuildConfigStatus)
    }

    override fun onInitializeCompleted() {
        initializeEventBus(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        McLog.d(TAG, "onAppForegrounded")
        // The state update goes in a completion listener because mAppStateManager and the HTTP
        // flags are only touched once background initialization finishes, while the foreground
        // event below is published right away.
        mBackgroundInitializer.register(object : BackgroundInitializer.OnInitializeListener {
            override fun onInitializeCompleted() {
                mBackgroundInitializer.mAppStateManager.isAppBackground = false
                mBackgroundInitializer.mAppStateManager.foregroundServiceStartedOnBootComplete = false
                mOkHttpConnections.setAppBackgrounded(false)
            }
        })
        Command.publish(EventOnAppForegrounded())
    }

    override fun onStop(owner: LifecycleOwner) {
        McLog.d(TAG, "onAppBackgrounded")
        // Mirrors onStart, but marks the app and the HTTP connections as backgrounded.
        mBackgroundInitializer.register(object : BackgroundInitializer.OnInitializeListener {
            override fun onInitializeCompleted() {
                mBackgroundInitializer.mAppStateManager.isAppBackground = true
                mBackgroundInitializer.mAppStateManager.foregroundServiceStartedOnBootComplete = false
                mOkHttpConnections.setAppBackgrounded(true)
            }
        })
        Command.publish(EventOnAppBackgrounded())
    }

    fun setAFDeepLinkAction(action: String){
        // postValue may be called off the main thread, and observers receive the value later on
        // the main thread. If several posts arrive before dispatch, only the last one is
        // delivered.
        aFDeepLinkAction.postValue(action)
    }
}

/*
 * Sets up the Wi-Fi service. initialize() fetches the execution handler, then a GlobalScope
 * coroutine injects dependencies through the application's WifiComponent and starts that handler.
 * initialize() must run before executeWhenInitialized() or clear(), because both use the lateinit
 * handler.
 */
package com.zenrivio.wifi

import android.content.Context
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.init.BackgroundInitializer
import com.zenrivio.android.debug.McLog
import com.zenrivio.wifi.dagger.WifiComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class WifiServiceHandler(private val mContext: Context) {
    private lateinit var mHandler: WifiExecutionHandler

    @Inject
    lateinit var mFeatureManager: FeatureManager;

    @Inject
    lateinit var mBackgroundInitializer: BackgroundInitializer;

    @Inject
    lateinit var mWiFiStateDispatcher: WiFiStateDispatcher

    private fun initializeComponent() {
        (mContext.applicationContext as WifiComponentProvider).provideWifiComponent().inject(this);
         mHandler.start();
        McLog.d(TAG, "Initialization completed and started");
    }

    fun clear(){
        mHandler.quit()
    }

    fun executeWhenInitialized(run : Runnable){
        mHandler.add(run);
    }

    fun initialize() {
        McLog.d(TAG, "Initializing...");
        // This is assigned before the coroutine is launched, so initializeComponent can call start
        // on it.
        mHandler = WifiExecutionHandler.getHandler();
        GlobalScope.async { initializeComponent();  }
    }
    companion object{
        private const val TAG = "WifiServiceHandler";
    }
}

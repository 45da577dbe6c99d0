/*
 * Handles sign-out from the trial-expired screen and reports each result to the UI as a LiveData
 * Bundle holding a "status" string. One path publishes a logout event on the command bus and
 * relays the status that comes back in a broadcast, through a receiver registered only for that
 * flow. The other path calls the Auth0 manager and posts 200 on success or 0 on failure. The view
 * model tracks the one live receiver, so a repeated call, the status arriving or onCleared
 * unregisters it once. It can also publish a request to stop the VPN.
 */
package com.android.mcafee.ui.dashboard.subscription

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.StopVPNEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.oauth.auth0.AuthOManager
import com.zenrivio.oauth.event.LogoutServiceEvent
import com.zenrivio.oauth.event.LogoutTrigger
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import javax.inject.Inject

class TrialExpiredViewModel @Inject constructor(
    application: Application,
    private val appStateManager: AppStateManager,
    private val auth0Manager: AuthOManager
) : AndroidViewModel(application) {

    lateinit var logoutReceiver: LogoutReceiver
    lateinit var logoutLiveData: MutableLiveData<Bundle>
    /**
     * Holds the receiver currently registered with the application, or null; releaseReceiver
     * checks against it so no receiver is unregistered twice.
     */
    private var registeredReceiver: LogoutReceiver? = null

    fun isLoggedInThroughAuth0(): Boolean{
        return appStateManager.isAuthenticationThroughAuth0
    }

    fun logoutOperation(): MutableLiveData<Bundle> {
        // Drops any receiver left from an earlier call before registering a new one, so at most
        // one stays registered.
        registeredReceiver?.let { releaseReceiver(it) }
        this.logoutReceiver = LogoutReceiver()
        registeredReceiver = this.logoutReceiver
        logoutLiveData = MutableLiveData()
        val filter = IntentFilter(BROADCAST_ACTION_LOGOUT)
        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getApplication<Application>().registerReceiver(this.logoutReceiver,filter,Context.RECEIVER_NOT_EXPORTED)
        } else {
            getApplication<Application>().registerReceiver(this.logoutReceiver,filter)
        }
        // The receiver is registered before the event is published, so a status broadcast sent in
        // reply finds it listening.
        Command.publish(LogoutServiceEvent(logoutLiveData,LogoutTrigger.MANUAL))
        return logoutLiveData
    }

    fun logoutThroughAuth0(activity: Activity): LiveData<Bundle>{
        // Each call gets its own LiveData, separate from the logoutLiveData field used by the
        // broadcast path.
        val logoutLiveData = MutableLiveData<Bundle>()
        auth0Manager.logout(
            activity,object : Callback<Void?, AuthenticationException> {
                override fun onFailure(error: AuthenticationException) {
                    val statusBundle = Bundle()
                    val errorCode : Int = 0
                    statusBundle.putString(STATUS,errorCode.toString())
                    logoutLiveData.postValue(statusBundle)
                }

                override fun onSuccess(payload: Void?) {
                    val statusBundle = Bundle()
                    val errorCode : Int = 200
                    statusBundle.putString(STATUS,errorCode.toString())
                    logoutLiveData.postValue(statusBundle)
                }
            })
        return logoutLiveData
    }

    inner class LogoutReceiver: BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            val statusBundle = Bundle()

            // A missing intent or missing extra gives 101; an intent carrying status 200 posts
            // "200".
            statusBundle.putString(STATUS,intent?.getIntExtra(STATUS,101)?.toString())

            logoutLiveData.postValue(statusBundle)

            // The status ends the logout flow and releases the receiver
            releaseReceiver(this)
        }
    }

    private fun releaseReceiver(receiver: LogoutReceiver) {
        // Identity check: a stale receiver firing after a newer call has replaced it leaves the
        // newer registration in place.
        if (registeredReceiver === receiver) {
            registeredReceiver = null
            getApplication<Application>().unregisterReceiver(receiver)
        }
    }

    override fun onCleared() {
        registeredReceiver?.let { releaseReceiver(it) }
        super.onCleared()
    }

    fun stopVPN() {
        Command.publish(StopVPNEvent())
    }

    companion object {
        const val BROADCAST_ACTION_LOGOUT = "com.zenrivio.pps.logout"
        const val STATUS = "status"
    }

}

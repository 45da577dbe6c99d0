/*
 * Picks one AppsFlyer success event from the stored onboarding state, sends it with no event
 * values and logs the result. The activation-code flow takes precedence over the login type. Its
 * flag is cleared once read, so a later run reports the sign-up or sign-in event instead. If no
 * case matches, nothing is sent.
 */
package com.android.mcafee.action.appsflyer

import android.app.Application
import com.android.mcafee.activation.onboarding.LoginType
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionAFRegistrationSuccess(application: Application, event: Event) : AndroidActionASync(application, event) {
    /**
     * Lateinit and set by the Dagger injection in run, so reading it before that throws.
     */
    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun run() {
        super.run()

        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        // Stays blank when activationCodeFlow is false and loginType matches neither SIGNUP nor
        // SIGNIN, and the blank check below then skips sending.
        var eventName = ""
        if(mAppStateManager.activationCodeFlow) {  // ACTIVATION CODE
            eventName = "activation_code_success"
            // The flag is cleared before the send is attempted, so a failed send is not retried as
            // an activation-code event.
            mAppStateManager.activationCodeFlow = false
        } else if (mAppStateManager.loginType == LoginType.SIGNUP.name) {  // SIGN UP
            eventName = "register_success"
        } else if (mAppStateManager.loginType == LoginType.SIGNIN.name) {  // SIGN IN
            eventName = "sign_in_success"
        }

        if(eventName.isNotBlank())
        {
            val appsFlyerRequestListener: AppsFlyerRequestListener = object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    McLog.d(logTag, "Successfully sent AF event: " + eventName)
                }

                override fun onError(i: Int, s: String) {
                    McLog.d(logTag, "Event failed to be sent: " + eventName + "\nError code: " + i + "\nError description: " + s)
                }
            }
            AppsFlyerLib.getInstance().logEvent(application, eventName, null, appsFlyerRequestListener)
        }
    }
    companion object {
        private val logTag = ActionAFRegistrationSuccess::class.java.simpleName
    }
}

/*
 * Async bus action that reads an auth type and a value from its event data and starts the matching
 * auth-strategy lookup. Results arrive later as events published by the manager.
 */
package com.android.mcafee.activation.authstrategy

import android.app.Application
import com.android.mcafee.activation.authstrategy.cloudservice.AuthStrategyManager
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class GetAuthStrategyAction(application: Application, eventWithLiveData: Event) : AndroidActionASync(application, eventWithLiveData) {

    @Inject
    lateinit var authStrategyManager: AuthStrategyManager
    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * Injection must run after super.run() and before the lateinit fields are read, or those
     * fields throw.
     */
    override fun run() {
        super.run()
        (application as ActivationComponentProvider)
            .activationComponent
            .inject(this)
        // The string template turns a missing key into "null", so a missing type falls to the else
        // branch and a missing value is sent as "null".
        val authType = "${event.data["keyAuthType"]}"
        val authValue = "${event.data["keyAuthValue"]}"
        when(authType) {
            "authStrategyTypeAccountId" -> authStrategyManager.getAuthStrategyFromAccountId(authValue)
            "authStrategyTypeActCode" -> authStrategyManager.getAuthStrategyFromActivationCode(authValue)
            "authStrategyTypeFlow" -> authStrategyManager.getAuthStrategyForFlow(authValue)
            "authStrategyTypeAcId" -> authStrategyManager.getAuthStrategyForAccountId(
                authValue,
                mAppStateManager.isDataMigrationFlow
            )
            "authStrategyTypeProvId" -> authStrategyManager.getAuthStrategyFromProvisionId(authValue)
            else -> {
                // Any unknown type starts the default request, with no handle.
                authStrategyManager.getAuthStrategy()
            }
        }
    }
}

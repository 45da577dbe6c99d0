/*
 * Builds a logout event whose data map holds the trigger name, any caller extras, a launch_splash
 * flag and whether the ledger has the user_authenticated state. The constructors that take
 * arguments need an Application that implements OauthComponentProvider, because they inject the
 * ledger manager before reading from it.
 */
package com.zenrivio.oauth.event

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.ledger.LedgerManager
import com.zenrivio.oauth.dagger.OauthComponentProvider
import javax.inject.Inject

class LogoutEvent : Event {

    @Inject
    lateinit var mLedgerManager: LedgerManager

    constructor()
    constructor(application: Application, trigger: LogoutTrigger, eventExtra: Map<String, Any>? = null) : this() {

        (application as OauthComponentProvider).getOauthComponent().inject(this)
        // Extras are copied after the trigger, so an extra keyed "trigger" overwrites it.
        // launch_splash and user_authenticated are written after the extras, so extras cannot
        // override them.
        data[TRIGGER] = trigger.name
        eventExtra?.let {
            for ((key: String, value: Any) in eventExtra) {
                data[key] = value
            }
        }
        data[LAUNCH_SPLASH] = true
        val userAuthenticated: Boolean = mLedgerManager.isStatePresent("user_authenticated")
        data["user_authenticated"] = userAuthenticated
    }

    constructor(
        application: Application,
        trigger: LogoutTrigger,
        status: Int,
        launchSplash: Boolean = true,
        eventExtra: Map<String, Any>? = null
    ) : this(application, trigger, eventExtra) {
        // The base constructor runs first and always sets launch_splash to true. This constructor
        // then adds status and replaces that flag.
        data["status"] = status
        data[LAUNCH_SPLASH] = launchSplash
    }


    companion object {
        const val TRIGGER = "trigger"
        const val LAUNCH_SPLASH = "launch_splash"
    }
}

/*
 * Forces an access-token refresh and reports the result to the event's LiveData. It posts a bundle
 * whose status key is success when a non-empty token comes back, and failure otherwise.
 */
package com.android.mcafee.ui.framework.action

import android.app.Application
import androidx.core.os.bundleOf
import com.android.mcafee.dagger.AppBusinessScopeComponentProvider
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory
import javax.inject.Inject

class ActionRefreshToken(application: Application, eventLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventLiveData) {

    @Inject
    lateinit var tokenProvider: AccessTokenFactory

    override fun run() {
        (application as AppBusinessScopeComponentProvider).getAppBusinessComponent().inject(this)
        super.run()
        // Passes true to refreshToken, and a null or empty token counts as failure.
        val token = tokenProvider.getAccessTokenProvider().refreshToken(true)
        if (!token.isNullOrEmpty()) {
            // postValue, unlike setValue, may be called off the main thread. If several posts
            // arrive before dispatch, observers see only the last one.
            liveData.postValue(bundleOf("status" to "success"))
        } else {
            liveData.postValue(bundleOf("status" to "failure"))
        }
    }
}

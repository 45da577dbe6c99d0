/*
 * Deprecated event whose data map is given the id csptoken at construction.
 */
package com.android.mcafee.activation.eula.event

import com.android.mcafee.eventsbus.Event

@Deprecated("Not used after pre-Einstein onboarding flow")
class PrefetchCSPTokens: Event(){
    init{
        data.put("id", "csptoken")
    }
}

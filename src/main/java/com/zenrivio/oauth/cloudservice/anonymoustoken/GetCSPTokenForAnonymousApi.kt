package com.zenrivio.oauth.cloudservice.anonymoustoken

import com.android.mcafee.eventsbus.Event

/**
 * CSP Token Event to Notify getAnonymous access token
 */
class GetCSPTokenForAnonymousApi():Event(){
    /**
     * Both values go into the event data map under "id" and "body".
     */
    constructor(id : String, body : String) : this() {
        this.data["id"] = id
        this.data["body"] = body
    }
}

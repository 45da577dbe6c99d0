package com.zenrivio.oauth.cloudservice.anonymoustoken

public interface AnonymousTokenService {
    /**
     * Callback for token fetch results; onError carries a string code and message.
     */
    public interface OnAuthTokenFetchListener {
        public fun onAuthTokenFetched(token: String)
        public fun onError(code: String, message:String)
    }

    //Requests a CSP token for the anonymous request data, failure Event when offline
    fun getAnonymousToken()

    //Gives success/failure Event based on the response data
    fun getAnonymousTokenAfterCSPInit(data : Map<String, String>)
}

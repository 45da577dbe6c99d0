package com.android.mcafee.activation.registration.webregistration

/**
 * Builds the web activation URLs and checks the response that the webview returns.
 */
interface RegistrationManager{

    /**
     * All fields are var so the implementation can fill them in after creating a failed, empty
     * result.
     */
    data class RegistrationWebResponse (var isSuccess: Boolean,
                                        var errorCode:String,
                                        var errorMsg:String,
                                        var action:String)

    /**
     * Provide Registration URL for master registration flow.
     */
    fun getCompleteRegistrationUrl():String

    fun getLoginUrl():String

    fun getActivationCodeUrl():String

    /**
     * Provide complete scheme required by web activation
     * to know when to close webview and complete verification of
     * registration response.
     */
    fun getRequiredScheme():String?

    /**
     * Parse the registration response and report whether
     * the registration succeeded.
     * @param url response url from webview
     */
    fun isRegistrationSuccess(url: String?):RegistrationWebResponse
}

/*
 * Defines the Dagger subcomponent for the OAuth actions. Its modules supply the token manager, the
 * auth-token, OTP, logout and anonymous-token services, the OAuth Retrofit setup and the external
 * data providers. Being a subcomponent, it can also use bindings from whichever parent component
 * creates it. Each inject method fills the @Inject members of one action or event class. Callers
 * get the component through OauthComponentProvider and call inject before touching those members.
 */
package com.zenrivio.oauth.dagger

import com.zenrivio.oauth.action.ActionCheckAuth0LoggedOutNotification
import com.zenrivio.oauth.action.ActionRegistrationSuccess
import com.zenrivio.oauth.action.CheckForceLogoutAction
import com.zenrivio.oauth.action.FetchAnonymousTokenAction
import com.zenrivio.oauth.action.FetchAnonymousTokenAfterCspAction
import com.zenrivio.oauth.action.LogoutServiceAction
import com.zenrivio.oauth.action.ReqeustOTPAction
import com.zenrivio.oauth.action.ResendOtpAction
import com.zenrivio.oauth.action.VerifyOTPAction
import com.zenrivio.oauth.cloudservice.anonymoustoken.dagger.AnonymousTokenServiceModule
import com.zenrivio.oauth.cloudservice.auth0customclaims.action.GenerateCustomClaimsAction
import com.zenrivio.oauth.cloudservice.authtoken.dagger.AuthTokenServiceModule
import com.zenrivio.oauth.cloudservice.dagger.OauthRetrofitModule
import com.zenrivio.oauth.cloudservice.logoutservice.dagger.LogoutServiceImplModule
import com.zenrivio.oauth.cloudservice.otp.dagger.OTPServiceModule
import com.zenrivio.oauth.event.LogoutEvent
import com.zenrivio.oauth.providers.dagger.ExternalDataProviderModule

import dagger.Subcomponent

@OauthScope
@Subcomponent(
    modules = [TokenManagerModule::class, AuthTokenServiceModule::class,
        OTPServiceModule::class, OauthRetrofitModule::class, LogoutServiceImplModule::class, AnonymousTokenServiceModule::class, ExternalDataProviderModule::class]
)
interface OauthComponent {
    /**
     * Overloads are picked by the argument's static type; a subclass passed as one of these
     * classes gets only the members declared in that class and its supertypes injected.
     */
    fun inject(actionCheckAuth0LoggedOutNotification: ActionCheckAuth0LoggedOutNotification)
    fun inject(action: ActionRegistrationSuccess)
    fun inject(checkForceLogoutAction: CheckForceLogoutAction)
    fun inject(fetchAnonymousTokenAction: FetchAnonymousTokenAction)
    fun inject(fetchAnonymousTokenAfterCspAction: FetchAnonymousTokenAfterCspAction)
    fun inject(logoutServiceAction: LogoutServiceAction)
    fun inject(action: ReqeustOTPAction)
    fun inject(resendOtpAction: ResendOtpAction)
    fun inject(verifyOTPAction: VerifyOTPAction)
    fun inject(generateCustomClaimsAction: GenerateCustomClaimsAction)
    fun inject(logoutEvent: LogoutEvent)
}

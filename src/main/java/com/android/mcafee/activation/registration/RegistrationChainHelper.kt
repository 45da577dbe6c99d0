/*
 * Singleton holding the registration chain names, the retry count and the result codes. The chain
 * names stay private and are exposed only through read-only getters.
 */
package com.android.mcafee.activation.registration

object RegistrationChainHelper {

    private val authStrategyChain = "Registration.AuthStrategy";
    private val subscriptionResolutionChain = "Registration.EntitlementStrategyChain";
    private val fakeToRealChain = "FakeToRealChain";
    const val API_RETRY_COUNT = 3;

    const val SUCCESS = 0
    const val FAILED = 1

    val AUTH_STRATEGY_CHAIN get() = authStrategyChain

    /**
     * Unlike the other two chain names, this one is a function, so callers write
     * getFAKETOREAL_CHAIN().
     */
    fun getFAKETOREAL_CHAIN() = fakeToRealChain

    val SUBSCRIPTION_RESOLUTION_CHAIN get() = subscriptionResolutionChain
}

/*
 * Declares the subscription operations that the action classes invoke; only fetchSubscriptionList
 * takes a LiveData, and no method returns a value.
 */
package com.android.mcafee.activation.auth0subscription

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

interface Auth0SubscriptionManager {
    fun fetchSubscriptionList(liveData: MutableLiveData<Bundle>)
    fun fetchEntitlementStrategy(strategy: String, code: String)
    fun fetchEntitlementStrategyForChild()
    fun verifyActivationCode(activationCode: String)
    fun decodeEncodedActivationCode(enccode: String)
    fun moveFakeToReal(provisionId: String, idToken: String)
    fun createSubscription()
}

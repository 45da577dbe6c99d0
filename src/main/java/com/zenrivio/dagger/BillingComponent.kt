/*
 * Declares a Dagger subcomponent in BillingScope that fills the @Inject fields of billing and ISP
 * SDK action classes using BillingServiceModule. Scoped bindings such as Billing and its payment
 * and subscription services are created once per BillingComponent instance and shared by every
 * action injected through it.
 */
package com.zenrivio.dagger

import com.zenrivio.ispsdk.action.ActionISPSDKInitialize
import com.zenrivio.ispsdk.action.ActionISPSDKInitializeWithLiveData
import com.zenrivio.ispsdk.action.ActionISPSubmitAction
import com.zenrivio.sdk.billing.action.ActionAcknowledgePurchase
import com.zenrivio.sdk.billing.action.ActionDebugGCOPurchase
import com.zenrivio.sdk.billing.action.ActionGetActivePurchase
import com.zenrivio.sdk.billing.action.ActionGetSubscriptions
import com.zenrivio.sdk.billing.action.ActionLaunchPurchase
import com.zenrivio.sdk.billing.action.ActionPurchase
import com.zenrivio.sdk.billing.action.ActionSubscriptionSync
import dagger.Subcomponent

@BillingScope
@Subcomponent(modules = [BillingServiceModule::class])
interface BillingComponent {

    /**
     * Each overload must be called on an action before its injected fields are read.
     */
    fun inject(action: ActionAcknowledgePurchase)

    fun inject(action: ActionDebugGCOPurchase)

    fun inject(action: ActionGetActivePurchase)

    fun inject(action: ActionGetSubscriptions)

    fun inject(action: ActionLaunchPurchase)

    fun inject(action: ActionPurchase)

    fun inject(action: ActionSubscriptionSync)

    fun inject(action: ActionISPSDKInitialize)

    fun inject(action: ActionISPSDKInitializeWithLiveData)

    fun inject(action: ActionISPSubmitAction)

}

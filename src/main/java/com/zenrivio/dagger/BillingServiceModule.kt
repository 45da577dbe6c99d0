/*
 * Binds Billing to BillingImpl, assembled from a payment service and a subscription service chosen
 * by the provided PaymentType, which is always GOOGLE here. Billing and both services are
 * BillingScope bindings, so one BillingComponent shares a single instance of each.
 */
package com.zenrivio.dagger

import com.zenrivio.billing.factory.IPayment
import com.zenrivio.billing.factory.ISubscription
import com.zenrivio.billing.impl.BillingImpl
import com.zenrivio.billing.impl.google.GooglePurchaseImpl
import com.zenrivio.billing.impl.google.GoogleSubscriptionImpl
import com.zenrivio.sdk.billing.Billing
import com.zenrivio.sdk.billing.PaymentType
import dagger.Module
import dagger.Provides

@Module
class BillingServiceModule {

    @BillingScope
    @Provides
    fun provideBilling(
        purchaseService: IPayment,
        subscriptionService: ISubscription
    ): Billing {
        return BillingImpl(purchaseService, subscriptionService)
    }

    @Provides
    fun providePaymentType(): PaymentType = PaymentType.GOOGLE

    @BillingScope
    @Provides
    fun providePurchaseService(paymentType: PaymentType): IPayment {
        // Used as an expression, this when must cover every PaymentType constant, so a new
        // constant needs a branch here and in provideSubscriptionService.
        return when (paymentType) {
            PaymentType.GOOGLE -> {
                GooglePurchaseImpl()
            }
        }
    }

    @BillingScope
    @Provides
    fun provideSubscriptionService(paymentType: PaymentType): ISubscription {
        return when (paymentType) {
            PaymentType.GOOGLE -> {
                GoogleSubscriptionImpl()
            }
        }
    }

}

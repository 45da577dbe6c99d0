package com.zenrivio.billing.factory

import com.zenrivio.sdk.billing.PurchaseService

/**
 * A store's purchase side, as BillingServiceModule provides it for the chosen payment type.
 */
interface IPayment : PurchaseService

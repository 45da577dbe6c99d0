/*
 * Holds string resource IDs for the intro screen's title and main button.
 */
package com.android.mcafee.activation.subscription

data class SubscriptionIntroUiData(var title: Int, var ctaText: Int, var showPaymentInfo: Boolean = true)

/*
 * Groups three mutable Int values, title, description and iconId, describing one feature.
 */
package com.android.mcafee.activation.subscription

data class SubscriptionFeatureInfo(var title: Int, var description: Int, var iconId: Int)

/*
 * Holds one feature row's id, title and description, all of them mutable. The adapter renders the
 * description as HTML.
 */
package com.zenrivio.identityinsurancerestoration.data

data class SubscriptionDetailsItem(var featureId: Int, var featureTitle: String, var featureDesc: String)

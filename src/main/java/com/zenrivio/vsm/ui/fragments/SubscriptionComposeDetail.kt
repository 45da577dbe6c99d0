package com.zenrivio.vsm.ui.fragments

/**
 * What the subscription card at the foot of the VSM result screens shows: the description text,
 * the primary button and the secondary (text) button, each a caption with its click action.
 */
data class SubscriptionComposeDetail(
    val description: String,
    val primaryBtn: ActionHandler,
    val secondaryBtn: ActionHandler
)

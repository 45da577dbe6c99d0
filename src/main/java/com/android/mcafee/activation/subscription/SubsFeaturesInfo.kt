/*
 * Pairs a feature's display title with an icon resource ID.
 */
package com.android.mcafee.activation.subscription

class SubsFeaturesInfo(
    var title: String,
    var iconId: Int
)

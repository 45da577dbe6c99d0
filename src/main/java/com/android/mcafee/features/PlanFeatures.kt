/*
 * Parcelable pairing of a Feature with its limit, kept as text.
 */
package com.android.mcafee.features

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlanFeatures(var feature: Feature, var limit: String) : Parcelable

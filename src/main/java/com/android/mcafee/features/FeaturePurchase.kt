/*
 * Parcelable bundle pairing a Plan with product ids and its per-feature limits.
 */
package com.android.mcafee.features

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturePurchase(
  var plan: Plan,
  var productId: List<String>,
  var planContainFeatures: List<PlanFeatures>
) : Parcelable

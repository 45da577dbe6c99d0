/*
 * Parcelable enum of the two plan tiers, basic and advance.
 */
package com.android.mcafee.features

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Plan : Parcelable {
  BASIC,
  ADVANCE
}

/*
 * Carries a list of plan restrictions and a subscription reference; @Keep stops code shrinking
 * from renaming fields, which Gson uses as keys here.
 */
package com.zenrivio.parental.networkservice.model

import androidx.annotation.Keep

@Keep
data class GetEntitlementsAPI(
    val planRestrictions: List<PlanRestriction>,
    val subRefId: String
)

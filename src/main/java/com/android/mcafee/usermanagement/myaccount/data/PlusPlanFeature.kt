package com.android.mcafee.usermanagement.myaccount.data

/**
 * plusPlanType is the value placed in SubPlusFreezesData.plusPlanId, so each benefit entry can be
 * matched back to its feature.
 */
enum class PlusPlanFeature(var plusPlanType: Int) {
    CREDIT_FREEZE(0),
    IDENTITY_THEFT(1),
}

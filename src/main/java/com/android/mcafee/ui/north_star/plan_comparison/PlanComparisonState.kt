package com.android.mcafee.ui.north_star.plan_comparison

/**
 * Represents the different UI states for the Plan Comparison screen.
 */
sealed class PlanComparisonState {
    /**
     * Plan details have been fetched successfully.
     * @param planDetailsFeatureList Feature data of the compared plans.
     */
    class PlanDetailsFetchedSuccessfully(val planDetailsFeatureList: List<PlanComparisonFeatureData>) : PlanComparisonState()

    /**
     * Plan details could not be fetched.
     */
    object ErrorFetchingPlanDetails : PlanComparisonState()

    /**
     * Plan details are being fetched.
     */
    object LoadingPlanDetails : PlanComparisonState()
}

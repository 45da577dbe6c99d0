/*
 * Plain model for one breached asset and its resolution steps.
 */
package com.android.mcafee.identity.ui.data

data class ResolveBreachDataModel(
    var assetIcon: Int,
    var assetName: String,
    var assetType: String,
    var assetLabelName: String,
    var resolveSteps: List<BreachResolveSteps>
)

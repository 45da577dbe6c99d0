package com.android.mcafee.identity.ui.data

/**
 * @param assetName : Email / Phone Number
 * @param assetType : Email or Phone
 * @param breachesCount : No of times data breached
 */
data class AssetBreachesListModel(var assetType: String, var assetName: String, var breachesCount: String)

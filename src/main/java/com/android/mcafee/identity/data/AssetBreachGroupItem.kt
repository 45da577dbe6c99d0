/*
 * Mutable holder of one integer icon plus title and description strings.
 */
package com.android.mcafee.identity.data

data class AssetBreachGroupItem(
    var assetBreachIcon: Int,
    var assetBreachTitle: String,
    var assetBreachDesc: String
)

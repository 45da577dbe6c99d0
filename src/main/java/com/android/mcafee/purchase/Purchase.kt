/*
 * Declares a purchase-catalog contract. Update methods refresh the plain, NorthStar, Advance Plus
 * and discount-price catalogs, and getters return each catalog, some with fallback, all nullable.
 * Further lookups return product IDs, features, limits and feature codes per plan.
 */
package com.android.mcafee.purchase

import com.android.mcafee.purchase.data.Feature
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.purchase.data.PurchaseCatalog

interface Purchase {
    fun updatePurchaseCatalog()
    fun updateNorthStarPurchaseCatalog()
    fun updateAdvancePlusPurchaseCatalog()
    fun updateAdvancePlusDiscPricePurchaseCatalog()
    fun updateNorthStarDiscPricePurchaseCatalog()
    fun getPurchaseCatalog(): PurchaseCatalog?
    fun getNorthStarPurchaseCatalog():PurchaseCatalog?
    fun getNorthStarPurchaseCatalogWithFallback():PurchaseCatalog?
    fun getNorthStarDiscPricePurchaseCatalogWithFallback():PurchaseCatalog?
    fun getProductIds(plan: Plan): List<String>
    fun getAndroidFeatures(plan: Plan): List<Feature>
    /**
     * The feature parameter is the features-package Feature type, which is a different type from
     * the purchase.data Feature returned by getAndroidFeatures.
     */
    fun getLimit(plan: Plan, feature: com.android.mcafee.features.Feature): String
    fun getNorthStarFeatureCode(plan: String): String
    fun getNorthStarDiscPriceFeatureCode(plan: String): String
    fun getFeatureCode(plan: String): String
    fun isAdvancePlusPurchaseCatalogAvailable(): Boolean
    fun getAdvancePlusPurchaseCatalogWithFallback(): PurchaseCatalog?
    fun getAdvancePlusDiscPricePurchaseCatalogWithFallback(): PurchaseCatalog?
    fun getAdvancePlusFeatureCode(plan: String): String
    fun getAdvancePlusDiscPriceFeatureCode(plan: String): String
}

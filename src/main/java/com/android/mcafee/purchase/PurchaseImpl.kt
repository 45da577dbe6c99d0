/*
 * Parses in-app purchase catalogs from JSON product settings with Gson and caches five of them in
 * private fields, each filled by its getter while null. The WithFallback getters chain these
 * caches. advancePlusDisc falls back to advancePlus, then northStar, then the base catalog, and
 * northStarDisc falls back to northStar, then base. Lookup methods take the first Android entry
 * whose plan matches without regard to case, and return an empty string or list when nothing
 * matches. A product settings change listener nulls the base and both northStar caches so that the
 * next getter call reparses them.
 */
package com.android.mcafee.purchase

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.features.FeatureEnabler
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.purchase.data.Android
import com.android.mcafee.purchase.data.Feature
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.purchase.data.PurchaseCatalog
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.DataChangeListenerHandler
import com.android.mcafee.util.OnDataChangeListener
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog

/**
 * Handles in-app purchase business Logic
 */
@StabilityInferred(parameters = 0)
class PurchaseImpl(
    val productSettings: ProductSettings,
    val featureManager: FeatureManager,
    val appStateManager: AppStateManager
) : Purchase {
    /**
     * Base catalog parsed from INAPP_PURCHASE_CATALOG. getFeatureCode and getProductIds read this
     * field as it stands, without the reload that the getters do.
     */
    private var purchaseCatalog: PurchaseCatalog? = null
    private var northStarPurchaseCatalog: PurchaseCatalog? = null
    private var northStarDiscPriceCatalog: PurchaseCatalog? = null
    private var advancePlusPurchaseCatalog: PurchaseCatalog? = null
    private var advancePlusDiscPriceCatalog: PurchaseCatalog? = null

    companion object {
        private const val TAG = "PurchaseImpl"
    }

    /**
     * The base catalog is parsed up front so that lookups reading the field directly have data
     * from the start. The listener is registered only when the settings object also implements
     * DataChangeListenerHandler.
     */
    init {
        //Get product details from product settings
        updatePurchaseCatalog()

        //Register to product settings to learn product setting updates
        if (productSettings is DataChangeListenerHandler) {
            productSettings.register(object : OnDataChangeListener {
                override fun onDataChanged(dataMap: Map<String, Any>?) {
                    // Nulling the caches here instead of reparsing defers the work, because each
                    // getter sees null and reloads from the new settings on its next call.
                    McLog.d(TAG, "Refreshing product settings details")
                    //Reset purchase catalog to null
                    purchaseCatalog = null
                    northStarPurchaseCatalog = null
                    northStarDiscPriceCatalog = null
                }
            })
        }
    }

    /**
     * Return the current enabled features
     */
    private fun getEnabledFeatures(): List<Feature> {
        // Keeps a feature when isFeatureEnabled reports true, or when its enabler is SUBSCRIPTION
        // or AUTHENTICATION even though the flag is false. isFeatureEnabled is called up to three
        // times per feature.
        return com.android.mcafee.features.Feature.values()
            .filter {
                featureManager.isFeatureEnabled(it).first ||
                        featureManager.isFeatureEnabled(it).second == FeatureEnabler.SUBSCRIPTION ||
                        featureManager.isFeatureEnabled(it).second == FeatureEnabler.AUTHENTICATION
            }
            .map {
                Feature(getFeatureLimit(it), it.name)
            }
    }

    /**
     * Prefers the display limit, and uses the plain limit only when that is null, turning a null
     * there into an empty string. Example: display limit null and limit "5" gives "5".
     */
    private fun getFeatureLimit(feat: com.android.mcafee.features.Feature): String {

        var limit = featureManager.getDisplayLimit(feat)
        if (limit == null) {
            limit = featureManager.getLimit(feat) ?: ""
        }
        return limit
    }

    /**
     * Reparses only while the cache is null. If the setting is blank or fails to parse, every call
     * tries again and still returns null.
     */
    override fun getPurchaseCatalog(): PurchaseCatalog? {
        if (purchaseCatalog == null) {
            updatePurchaseCatalog()
        }
        McLog.d(TAG, " getPurchaseCatalog :" + purchaseCatalog)
        return purchaseCatalog
    }

    override fun getNorthStarPurchaseCatalog(): PurchaseCatalog? {
        if (northStarPurchaseCatalog == null) {
            updateNorthStarPurchaseCatalog()
        }
        McLog.d(TAG, " getNorthStarPurchaseCatalog :" + northStarPurchaseCatalog)
        return northStarPurchaseCatalog
    }

    private fun getNorthStarDiscPricePurchaseCatalog(): PurchaseCatalog? {
        if (northStarDiscPriceCatalog == null) {
            updateNorthStarDiscPricePurchaseCatalog()
        }
        McLog.d(TAG, " getNorthStarDiscPricePurchaseCatalog :" + northStarDiscPriceCatalog)
        return northStarDiscPriceCatalog
    }

    private fun getAdvancePlusPurchaseCatalog(): PurchaseCatalog? {
        if (advancePlusPurchaseCatalog == null) {
            updateAdvancePlusPurchaseCatalog()
        }
        McLog.d(TAG, " getAdvancePlusPurchaseCatalog :" + advancePlusPurchaseCatalog)
        return advancePlusPurchaseCatalog
    }

    private fun getAdvancePlusDiscPricePurchaseCatalog(): PurchaseCatalog? {
        if (advancePlusDiscPriceCatalog == null) {
            updateAdvancePlusDiscPricePurchaseCatalog()
        }
        McLog.d(TAG, " getAdvancePlusDiscPricePurchaseCatalog :" + advancePlusDiscPriceCatalog)
        return advancePlusDiscPriceCatalog
    }

    override fun isAdvancePlusPurchaseCatalogAvailable(): Boolean {
        return getAdvancePlusPurchaseCatalog() != null
    }

    /**
     * If the advancePlus catalog is unavailable, this falls back to northStar and then to base, so
     * it returns null only when all three are missing.
     */
    override fun getAdvancePlusPurchaseCatalogWithFallback(): PurchaseCatalog? {
        var pc = getAdvancePlusPurchaseCatalog()
        if (pc == null) {
            pc = getNorthStarPurchaseCatalogWithFallback()
        }
        McLog.d(TAG, " getAdvancePlusPurchaseCatalogWithFallback :" + pc)
        return pc
    }

    /**
     * Chain is advancePlusDisc, then advancePlus, then northStar, then base.
     */
    override fun getAdvancePlusDiscPricePurchaseCatalogWithFallback(): PurchaseCatalog? {
        var pc = getAdvancePlusDiscPricePurchaseCatalog()
        if (pc == null) {
            pc = getAdvancePlusPurchaseCatalogWithFallback()
        }
        McLog.d(TAG, " getAdvancePlusDiscPricePurchaseCatalogWithFallback :" + pc)
        return pc
    }

    override fun getNorthStarPurchaseCatalogWithFallback(): PurchaseCatalog? {
        var pc = getNorthStarPurchaseCatalog()
        if (pc == null) {
            pc = getPurchaseCatalog()
        }
        McLog.d(TAG, " getNorthStarPurchaseCatalogWithFallback :" + pc)
        return pc
    }

    /**
     * Chain is northStarDisc, then northStar, then base.
     */
    override fun getNorthStarDiscPricePurchaseCatalogWithFallback(): PurchaseCatalog? {
        var pc = getNorthStarDiscPricePurchaseCatalog()
        if (pc == null) {
            pc = getNorthStarPurchaseCatalogWithFallback()
        }
        McLog.d(TAG, " getNorthStarDiscPricePurchaseCatalogWithFallback :" + pc)
        return pc
    }

    /**
     * A blank setting returns early without clearing purchaseCatalog, so the previous value stays.
     * A parse exception is logged and also leaves it unchanged. Only a successful parse publishes
     * PurchaseCatalogUpdated.
     */
    override fun updatePurchaseCatalog() {
        val pcJson = productSettings.getStringProductSetting(ProductConfig.INAPP_PURCHASE_CATALOG)
        try {
            McLog.d(TAG, "updatePurchaseCatalog pcJson  : " + pcJson)
            if (pcJson.isBlank()) return
            purchaseCatalog = Gson().fromJson(pcJson, PurchaseCatalog::class.java)
            McLog.d(TAG, " PurchaseCatalog  : " + purchaseCatalog)
            PurchaseCatalogUpdated().publish()
        } catch (e: Exception) {
            McLog.e(TAG, " error  : " + e.message)
        }
    }

    /**
     * Reads the cached field without refreshing, so it returns "" if the catalog was never parsed.
     * The plan match ignores case, so "monthly" matches an entry with plan "MONTHLY". Only the
     * first match is used, and a null featureCode on that entry also gives "".
     */
    override fun getFeatureCode(plan: String): String {
        val activeAndroidPlans: ArrayList<Android>? =
            purchaseCatalog?.androidDetails?.filterTo(ArrayList<Android>()) { item ->
                item.plan.equals(plan, true)
            }

        return if (!activeAndroidPlans.isNullOrEmpty() && activeAndroidPlans[0].featureCode != null) {
            activeAndroidPlans[0].featureCode!!
        } else {
            ""
        }
    }

    /**
     * Makes two matches that ignore case. The first is the first Android entry whose plan equals
     * plan.name, and the second is the first of its features whose name equals feature.name. Any
     * miss leaves the empty default.
     */
    override fun getLimit(plan: Plan, feature: com.android.mcafee.features.Feature): String {
        var featureLimit = ""
        if (purchaseCatalog == null) {
            updatePurchaseCatalog()
        }
        val activeAndroidPlans: ArrayList<Android>? =
            purchaseCatalog?.androidDetails?.filterTo(ArrayList<Android>()) { item ->
                item.plan.equals(plan.name, true)
            }
        if (!activeAndroidPlans.isNullOrEmpty()) {
            val activePlanFeatureCodes = activeAndroidPlans[0].features.filterTo(
                ArrayList<Feature>()
            ) { item ->
                item.name.equals(feature.name, true)
            }
            if (activePlanFeatureCodes.isNotEmpty()) {
                featureLimit = activePlanFeatureCodes[0].limit
            }
        }
        return featureLimit
    }

    /**
     * The list comes from the feature manager through getEnabledFeatures, not from the catalog or
     * the plan. The reload only makes sure the cache is filled.
     */
    override fun getAndroidFeatures(plan: Plan): List<Feature> {
        if (purchaseCatalog == null) {
            updatePurchaseCatalog()
        }
        return getEnabledFeatures()
    }

    /**
     * Returns the first matching entry's productIds as they are. With no cached catalog or no
     * match it returns an empty list, and no reload is attempted.
     */
    override fun getProductIds(plan: Plan): List<String> {
        val activeAndroidPlans: ArrayList<Android>? =
            purchaseCatalog?.androidDetails?.filterTo(ArrayList<Android>()) { item ->
                item.plan.equals(plan.name, true)
            }
        if (!activeAndroidPlans.isNullOrEmpty()) {
            return activeAndroidPlans[0].productIds
        }

        return emptyList()
    }

    /**
     * Unlike the base update, a blank setting clears the cache to null. That makes
     * isAdvancePlusPurchaseCatalogAvailable return false and moves the fallback chain on to
     * northStar. A parse failure keeps the old value, and no PurchaseCatalogUpdated event is
     * published here.
     */
    override fun updateAdvancePlusPurchaseCatalog() {
        val pcJson =
            productSettings.getStringProductSetting(ProductConfig.INAPP_PURCHASE_ADVANCEPLUS_CATALOG)
        try {
            McLog.d(TAG, "updateAdvancePlusPurchaseCatalog pcJson  : " + pcJson)
            if (pcJson.isBlank()) {
                advancePlusPurchaseCatalog = null
                return
            }
            advancePlusPurchaseCatalog = Gson().fromJson(pcJson, PurchaseCatalog::class.java)
            McLog.d(TAG, " updateAdvancePlusPurchaseCatalog  : " + advancePlusPurchaseCatalog)
        } catch (e: Exception) {
            McLog.e(TAG, " error  : " + e.message)
            return
        }
    }

    /**
     * Follows the advancePlus update but reads INAPP_PURCHASE_COHORT_BTWO_CATALOG. A blank setting
     * clears the cache, a failure keeps the old value, and no event is published.
     */
    override fun updateAdvancePlusDiscPricePurchaseCatalog() {
        val pcJson =
            productSettings.getStringProductSetting(ProductConfig.INAPP_PURCHASE_COHORT_BTWO_CATALOG)
        try {
            McLog.d(TAG, "updateAdvancePlusDiscPricePurchaseCatalog pcJson  : " + pcJson)
            if (pcJson.isBlank()) {
                advancePlusDiscPriceCatalog = null
                return
            }
            advancePlusDiscPriceCatalog = Gson().fromJson(pcJson, PurchaseCatalog::class.java)
            McLog.d(
                TAG,
                " updateAdvancePlusDiscPricePurchaseCatalog  : " + advancePlusDiscPriceCatalog
            )
        } catch (e: Exception) {
            McLog.e(TAG, " error  : " + e.message)
            return
        }
    }

    /**
     * Behaves like updatePurchaseCatalog: a blank setting keeps the old value and a successful
     * parse publishes PurchaseCatalogUpdated.
     */
    override fun updateNorthStarPurchaseCatalog() {
        val pcJson =
            productSettings.getStringProductSetting(ProductConfig.INAPP_PURCHASE_NORTHSTAR_CATALOG)
        try {
            McLog.d(TAG, "updateNorthStarPurchaseCatalog pcJson  : " + pcJson)
            if (pcJson.isBlank()) return
            northStarPurchaseCatalog = Gson().fromJson(pcJson, PurchaseCatalog::class.java)
            McLog.d(TAG, " updateNorthStarPurchaseCatalog  : " + northStarPurchaseCatalog)
            PurchaseCatalogUpdated().publish()
        } catch (e: Exception) {
            McLog.e(TAG, " error  : " + e.message)
        }
    }

    /**
     * Reads INAPP_PURCHASE_COHORT_BONE_CATALOG. A blank setting keeps the old value and a
     * successful parse publishes PurchaseCatalogUpdated.
     */
    override fun updateNorthStarDiscPricePurchaseCatalog() {
        val pcJson =
            productSettings.getStringProductSetting(ProductConfig.INAPP_PURCHASE_COHORT_BONE_CATALOG)
        try {
            McLog.d(TAG, "updateNorthStarDiscPricePurchaseCatalog pcJson  : " + pcJson)
            if (pcJson.isBlank()) return
            northStarDiscPriceCatalog = Gson().fromJson(pcJson, PurchaseCatalog::class.java)
            McLog.d(
                TAG,
                " updateNorthStarDiscPricePurchaseCatalog  : " + northStarDiscPriceCatalog
            )
            PurchaseCatalogUpdated().publish()
        } catch (e: Exception) {
            McLog.e(TAG, " error  : " + e.message)
        }
    }

    /**
     * Reads northStarPurchaseCatalog as cached, without its getter's reload. It returns "" when no
     * entry matches or the matching entry's featureCode is null.
     */
    override fun getNorthStarFeatureCode(plan: String): String {
        val activeAndroidPlans: ArrayList<Android>? =
            northStarPurchaseCatalog?.androidDetails?.filterTo(ArrayList<Android>()) { item ->
                item.plan.equals(plan, true)
            }

        return if (!activeAndroidPlans.isNullOrEmpty() && activeAndroidPlans[0].featureCode != null) {
            activeAndroidPlans[0].featureCode!!
        } else {
            ""
        }
    }

    /**
     * Falls back to getNorthStarFeatureCode, so a plan missing from the discount catalog still
     * gets the northStar code, or "" if that lookup misses too.
     */
    override fun getNorthStarDiscPriceFeatureCode(plan: String): String {
        val activeAndroidPlans: ArrayList<Android>? =
            northStarDiscPriceCatalog?.androidDetails?.filterTo(ArrayList<Android>()) { item ->
                item.plan.equals(plan, true)
            }

        return if (!activeAndroidPlans.isNullOrEmpty() && activeAndroidPlans[0].featureCode != null) {
            activeAndroidPlans[0].featureCode!!
        } else {
            getNorthStarFeatureCode(plan)
        }
    }

    /**
     * On a miss this goes to the northStar code, not to the base catalog.
     */
    override fun getAdvancePlusFeatureCode(plan: String): String {
        val activeAndroidPlans: ArrayList<Android>? =
            advancePlusPurchaseCatalog?.androidDetails?.filterTo(ArrayList<Android>()) { item ->
                item.plan.equals(plan, true)
            }

        return if (!activeAndroidPlans.isNullOrEmpty() && activeAndroidPlans[0].featureCode != null) {
            activeAndroidPlans[0].featureCode!!
        } else {
            getNorthStarFeatureCode(plan)
        }
    }

    /**
     * Chain is advancePlusDisc, then advancePlus, then northStar, and finally "".
     */
    override fun getAdvancePlusDiscPriceFeatureCode(plan: String): String {
        val activeAndroidPlans: ArrayList<Android>? =
            advancePlusDiscPriceCatalog?.androidDetails?.filterTo(ArrayList<Android>()) { item ->
                item.plan.equals(plan, true)
            }

        return if (!activeAndroidPlans.isNullOrEmpty() && activeAndroidPlans[0].featureCode != null) {
            activeAndroidPlans[0].featureCode!!
        } else {
            getAdvancePlusFeatureCode(plan)
        }
    }
}

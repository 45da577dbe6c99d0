/*
 * Serves the identity insurance and restoration screen. It reads three support URLs from product
 * settings on each call and records in app state that the screen was shown. It also turns the
 * features-metadata JSON held by the app state manager into a FeaturesPlanMetadata object the
 * first time featuresMetadata is read.
 */
package com.zenrivio.identityinsurancerestoration.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.featuresmetadata.FeaturesPlanMetadata
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import javax.inject.Inject

class IdentityRestorationInsuranceViewModel @Inject constructor(application: Application,
                                                 appStateManager: AppStateManager,
                                                 mProductSettings: ProductSettings) : AndroidViewModel(application) {
    private val appStateManager = appStateManager
    private val productSettings = mProductSettings

    /**
     * Parsing runs once, on first access. Any exception, such as malformed JSON, gives null, and
     * that null is kept for later reads rather than retried.
     */
    private val featuresMetadataLazy =
        lazy {

            try {
                Gson().fromJson(
                    appStateManager.featuresMetadata,
                    FeaturesPlanMetadata::class
                        .java)
            } catch (ex: Exception) {
                null
            }
        }

    /**
     * Only sets the flag to true; nothing in this class clears it again.
     */
    fun setInsuranceRestorationShown() {
        appStateManager.insuranceRestorationShown = true
    }

    fun getInsuranceSupportUrl(): String {
        return productSettings.getStringProductSetting(ProductConfig.IDENTITY_INSURANCES)
    }

    fun getRestorationSupportUrl(): String {
        return productSettings.getStringProductSetting(ProductConfig.IDENTITY_RESTORATION)
    }

    fun getCallForHelpUrl(): String {
        return productSettings.getStringProductSetting(ProductConfig.IDENTITY_INSURANCES_RESTORATION_CALL_HELP_URL)
    }

    val featuresMetadata: FeaturesPlanMetadata?
        get() = featuresMetadataLazy.value


}

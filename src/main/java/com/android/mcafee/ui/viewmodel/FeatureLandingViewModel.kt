/*
 * Extends AndroidViewModel and receives an app state manager, a feature manager and product
 * settings through constructor injection, but declares no methods, and its companion object is
 * empty.
 */
package com.android.mcafee.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class FeatureLandingViewModel @Inject constructor(
    context: Application,
    private var appStateManager: AppStateManager,
    private val featureManager: FeatureManager,
    private  val productSettings: ProductSettings,
) : AndroidViewModel(context) {


    companion object {
    }
}

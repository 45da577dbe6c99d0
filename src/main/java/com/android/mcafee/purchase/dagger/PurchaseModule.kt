/*
 * Dagger module that binds the Purchase interface to a PurchaseImpl built from the injected
 * ProductSettings, FeatureManager and AppStateManager.
 */
package com.android.mcafee.purchase.dagger

import com.android.mcafee.features.FeatureManager
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.purchase.Purchase
import com.android.mcafee.purchase.PurchaseImpl
import com.android.mcafee.storage.AppStateManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PurchaseModule {

    @Provides
    @Singleton
    fun providePurchase(productSettings: ProductSettings,
                        featureManager: FeatureManager,
                        appStateManager: AppStateManager): Purchase {
        return PurchaseImpl(productSettings, featureManager, appStateManager)
    }
}

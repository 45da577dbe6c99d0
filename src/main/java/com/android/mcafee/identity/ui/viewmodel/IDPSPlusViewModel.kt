/*
 * Builds the slides of a carousel that describes extra identity-protection benefits.
 * getIDPSPlusCarouselData reads titles and button texts from parallel string arrays and checks
 * three features through FeatureManager. It adds one slide for each enabled feature in a fixed
 * order, filling two of the descriptions with values from ProductSettings. The private helpers
 * only wrap those feature and setting lookups.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel

import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.identity.R
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager

import java.util.ArrayList

import javax.inject.Inject

class IDPSPlusViewModel @Inject constructor(application: Application,
                                            var mStateManager: AppStateManager,
                                            val featureManager : FeatureManager,
                                            val productSettings : ProductSettings
) : AndroidViewModel(application) {

    private fun isIDPSIdentityRestoration(): Boolean {
        // isFeatureEnabled returns a pair; only its first element is used, as the on/off flag.
        val res=featureManager.isFeatureEnabled(Feature.IDENTITY_RESTORATION)
        return res.first
    }

    private fun isIDPSLostWallet(): Boolean {
        val res=featureManager.isFeatureEnabled(Feature.LOST_WALLET_PROTECTION)
        return res.first
    }

    private fun isIDPSTheftInsurance(): Boolean {
        val res=featureManager.isFeatureEnabled(Feature.IDENTITY_THEFT_INSURANCE)
        return res.first
    }

    /**
     * The returned string is inserted into the bottomsheet_idps_plus_desc_02 format text.
     */
    private fun getIDPSCoverageAmount() : String {
        return productSettings.getStringProductSetting(ProductConfig.IDPS_THEFT_COVERAGE_AMT)
    }

    /**
     * The returned string is inserted into the bottomsheet_idps_plus_desc_03 format text.
     */
    private fun getIDPSSupportNumber() : String {
        return productSettings.getStringProductSetting(ProductConfig.IDPS_SUPPORT_NUMBER)
    }

    fun getIDPSPlusCarouselData(context: Context): List<CarouselViewData> {

        val titleList=context.resources.getStringArray(R.array.idps_plus_titles)
        val buttonList=context.resources.getStringArray(R.array.idps_plus_button_text)
        // The capacity comes from the title count, but the list can end up shorter; with only
        // identity restoration enabled it holds one slide.
        val carouselList=ArrayList<CarouselViewData>(titleList.size)

        // Indexes 0, 1 and 2 are tied to restoration, theft insurance and lost wallet in both
        // arrays, so each array needs at least three entries or an enabled feature throws
        // ArrayIndexOutOfBoundsException.
        if(isIDPSIdentityRestoration()){
            // The description carries HTML break tags, so it must be rendered as HTML for them to
            // act as line breaks; the lost-wallet slide gets no such padding.
            carouselList.add(CarouselViewData(titleList[0], context.resources.getString(R.string.bottomsheet_idps_plus_desc_01) +"<br/><br/><br/><br/>",buttonList[0],R.drawable.illo0030))
        }
        if(isIDPSTheftInsurance()){
            carouselList.add(CarouselViewData(titleList[1], context.resources.getString(R.string.bottomsheet_idps_plus_desc_02,
                getIDPSCoverageAmount()) +"<br/><br/><br/><br/>",buttonList[1],R.drawable.illo0046))
        }
        if(isIDPSLostWallet()){
            carouselList.add(CarouselViewData(titleList[2], context.resources.getString(R.string.bottomsheet_idps_plus_desc_03,
                getIDPSSupportNumber()),buttonList[2],R.drawable.illo0049))
        }
        return carouselList
    }


    /**
     * One slide: a title, a description that may hold HTML, a button label and a drawable resource
     * id.
     */
    data class CarouselViewData(
        val title: String,
        val desc: String,
        val btnText: String,
        val resource: Int
    )
}

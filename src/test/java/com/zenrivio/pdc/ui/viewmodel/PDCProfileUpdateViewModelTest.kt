package com.zenrivio.pdc.ui.viewmodel

import com.android.mcafee.app.PPSApplication
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.UserInfoProvider
import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCScanService
import com.zenrivio.sdk.pdc.PDCUserProfileService
import com.zenrivio.sdk.pdc.PDCUserProfileService.PDCAddress
import com.zenrivio.sdk.pdc.PDCUserProfileService.PDCGetUserProfile
import com.zenrivio.sdk.pdc.PDCUserProfileService.PDCUserProfile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PDCProfileUpdateViewModelTest {

    /** Two address edits saved one after the other both reach the saved profile. */
    @Test
    fun secondSaveKeepsTheFirstSavedEdit() {
        val home = PDCAddress("Austin", "TX", "US", false, null, null, null)
        val work = PDCAddress("Dallas", "TX", "US", false, null, null, null)
        val sent = ArrayList<PDCUserProfile>()
        val service = object : PDCUserProfileService {
            override fun updateProfile(userProfile: PDCUserProfile, listener: PDCUserProfileService.PDCProfileListener, otherParams: PDCManager.PDCOtherParams) {
                sent.add(userProfile)
                listener.onSuccess()
            }
            override fun getProfile(listener: PDCUserProfileService.PDCGetProfileListener, otherParams: PDCManager.PDCOtherParams) {}
            override val cachedProfile: PDCGetUserProfile =
                PDCGetUserProfile(null, null, null, null, PDCUserProfile(null, null, null, listOf(home, work), null, null, null))
            override fun deleteProfile(listener: PDCUserProfileService.PDCProfileListener, otherParams: PDCManager.PDCOtherParams) {}
            override fun createProfile(userProfile: PDCUserProfile, listener: PDCUserProfileService.PDCProfileListener, otherParams: PDCManager.PDCOtherParams) {}
        }
        val manager = object : PDCManager {
            override val scanService: PDCScanService get() = throw UnsupportedOperationException()
            override val userProfileService: PDCUserProfileService = service
        }
        val app = RuntimeEnvironment.getApplication() as PPSApplication
        while (!app.mBackgroundInitializer.isInitialized) Thread.sleep(50)
        val viewModel = PDCProfileUpdateViewModel(app, app.mBackgroundInitializer.mAppStateManager, Settings, manager, User)

        val newHome = home.copy(city = "Houston")
        val newWork = work.copy(city = "El Paso")
        viewModel.updatePDCAddress(home, newHome)
        viewModel.updatePDCAddress(work, newWork)

        assertEquals(listOf(newHome, newWork), sent.last().addresses)
    }

    private object Settings : ProductSettings {
        override fun updateProductSettings(toJson: String?, isAfterSignIn: Boolean) {}
        override fun getIntProductSetting(name: ProductConfig) = 0
        override fun getBooleanProductSetting(name: ProductConfig) = false
        override fun getStringProductSetting(name: ProductConfig) = ""
        override fun getLongProductSetting(name: ProductConfig) = 0L
    }

    private object User : UserInfoProvider {
        override val mcafeeSupportURL = ""
        override val affId = 0
        override val pakageId = ""
        override val flexPakageId = ""
        override val countryCode = "US"
        override val countryLocalCode = ""
        override val licenseAgreement = ""
        override val privacyNoticeURL = ""
        override val managedAccountUrl = ""
        override val deviceType = ""
        override val deviceOs = ""
        override val culture = "en-us"
        override val deviceCulture = "en-us"
        override val softwareId: String? = null
        override val machineName: String? = null
        override val hardwareId: String? = null
        override val ipAddress: String? = null
        override val wifiConnected = false
    }
}

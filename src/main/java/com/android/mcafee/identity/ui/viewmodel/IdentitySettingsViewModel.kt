/*
 * Builds the rows for the identity settings list and answers whether the user is enrolled for DWS.
 * getIdentitySettingsData always puts the monitored email row first and the about/info row last.
 * Between them it adds one row for each monitoring feature that passes isFeatureAvailable, in a
 * fixed order. Each row's icon comes from getDrawable and its title from the application's string
 * resources. The result is rebuilt on every call, and nothing is cached between calls.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.identity.R
import com.android.mcafee.identity.ui.data.IdentitySettingFeatures
import com.android.mcafee.identity.ui.data.IdentitySettingsModel
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

/**
 * The application, state manager and feature manager come in through the injected constructor; the
 * ViewModel keeps no other state of its own.
 */
class IdentitySettingsViewModel @Inject constructor(
    application: Application,
    mStateManager: AppStateManager,
    mFeatureManager: FeatureManager
) :
    AndroidViewModel(application) {

    /**
     * Holds the constructor's AppStateManager; only getUserEnrolledForDWS reads it.
     */
    private var appStateManager: AppStateManager = mStateManager
    private var featureManager: FeatureManager = mFeatureManager

    /**
     * Row type codes, stored as the first field of each IdentitySettingsModel.
     * getIdentitySettingsData only ever uses IDENTITY_SETTING_ITEM.
     */
    companion object {
        const val IDENTITY_SETTING_HEADER = 0
        const val IDENTITY_SETTING_ITEM = 1
    }

    // A feature is available when it is enabled and its limit is not set to an empty value
    private fun isFeatureAvailable(feature: Feature): Boolean{
        // Only the first element of the pair returned by isFeatureEnabled decides the result; a
        // disabled feature never reaches the limit check.
        if (featureManager.isFeatureEnabled(feature).first) {
            val feature = featureManager.getFeatureData(feature)
            // Only a limit that is present and empty hides the feature. A null limit returns true,
            // an empty limit returns false, and a non-empty limit returns true. If getFeatureData
            // returns null, the feature counts as available.
            return !(feature?.limit != null && feature.limit!!.isEmpty())
        }else {
            return false
        }
    }

    /**
     * Loads the drawable with the application context's theme, so theme attributes in the resource
     * resolve against the app theme. An unknown resId makes Resources throw NotFoundException.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun getDrawable(resId: Int): Drawable? {
        return getApplication<Application>().resources
            ?.getDrawable(
                resId,
                getApplication<Application>().applicationContext.theme
            )
    }

    /**
     * The rows are email first, then phone, SSN, tax ID, passport, driver licence, credit card,
     * bank account, national ID, date of birth, health ID and username, each only if available,
     * and info last. For example, if only phone and SSN monitoring are available, the method
     * returns four rows: email, phone, SSN, info.
     */
    fun getIdentitySettingsData(): ArrayList<IdentitySettingsModel> {
        var settings = mutableListOf<IdentitySettingsModel>()
        val setting = IdentitySettingFeatures.IDENTITY_MONITOR_EMAIL_ID.settingItemId
        val icon = getDrawable(R.drawable.ic_monitored_emai_icon)
        val title = getApplication<Application>().resources.getString(R.string.identity_monitored_email_text)
        // The email row is added with no feature check, so the list never has fewer than two rows.
        settings.add(IdentitySettingsModel(IDENTITY_SETTING_ITEM, setting, icon, title))

        // Each optional block shadows setting, icon and title with its own local values, so the
        // blocks do not affect one another.
        if (isFeatureAvailable(Feature.PHONE_MONITORING)) {
            val setting = IdentitySettingFeatures.IDENTITY_MONITOR_PHONE_NUMBER_ID.settingItemId
            val icon = getDrawable(R.drawable.ic_phone_dws)
            val title = getApplication<Application>().resources.getString(R.string.monitored_phone_numbers)
            settings.add(IdentitySettingsModel(IDENTITY_SETTING_ITEM, setting, icon, title))
        }
        if (isFeatureAvailable(Feature.SSN_MONITORING)) {
            val setting = IdentitySettingFeatures.IDENTITY_MONITOR_SSN_NUMBER_ID.settingItemId
            val icon = getDrawable(R.drawable.ic_ssn_dwm_icon)
            val title = getApplication<Application>().resources.getString(R.string.monitored_ssn_numbers_setting_item)
            settings.add(IdentitySettingsModel(IDENTITY_SETTING_ITEM, setting, icon, title))
        }
        if (isFeatureAvailable(Feature.TAXID_MONITORING)) {
            val setting = IdentitySettingFeatures.IDENTITY_MONITOR_TAX_ID.settingItemId
            val icon = getDrawable(R.drawable.ic_tax_id_dwm_icon)
            val title = getApplication<Application>().resources.getString(R.string.monitored_tax_id_setting_item)
            settings.add(IdentitySettingsModel(IDENTITY_SETTING_ITEM, setting, icon, title))
        }
        if (isFeatureAvailable(Feature.PASSPORT_MONITORING)) {
            val setting = IdentitySettingFeatures.IDENTITY_MONITOR_PASSPORTS.settingItemId
            val icon = getDrawable(R.drawable.ic_passport_dwm_icon)
            val title = getApplication<Application>().resources.getString(R.string.monitored_passport_setting_item)
            settings.add(IdentitySettingsModel(IDENTITY_SETTING_ITEM, setting, icon, title))
        }
        if (isFeatureAvailable(Feature.DL_MONITORING)) {
            val setting = IdentitySettingFeatures.IDENTITY_MONITOR_DRIVER_LICENSE.settingItemId
            val icon = getDrawable(R.drawable.ic_dl_dwm_icon)
            val title = getApplication<Application>().resources.getString(R.string.monitored_driver_license_setting_item)
            settings.add(IdentitySettingsModel(IDENTITY_SETTING_ITEM, setting, icon, title))
        }
        if (isFeatureAvailable(Feature.CREDITCARD_MONITORING)) {
            val setting = IdentitySettingFeatures.IDENTITY_MONITOR_CREDIT_CARDS.settingItemId
            val icon = getDrawable(R.drawable.ic_credit_card_dwm_icon)
            val title = getApplication<Application>().resources.getString(R.string.monitored_credit_card_setting_item)
            settings.add(IdentitySettingsModel(IDENTITY_SETTING_ITEM, setting, icon, title))
        }
        if (isFeatureAvailable(Feature.BANKACCOUNT_MONITORING)) {
            val setting = IdentitySettingFeatures.IDENTITY_MONITOR_BANK_ACCOUNTS.settingItemId
            val icon = getDrawable(R.drawable.ic_accounts_dwm_icon)
            val title = getApplication<Application>().resources.getString(R.string.monitored_bank_acccounts_setting_item)
            settings.add(IdentitySettingsModel(IDENTITY_SETTING_ITEM, setting, icon, title))
        }
        if (isFeatureAvailable(Feature.NATIONL_ID_MONITORING)) {
            val setting = IdentitySettingFeatures.IDENTITY_MONITOR_NATIONAL_ID.settingItemId
            val icon = getDrawable(R.drawable.ic_national_id)
            val title = getApplication<Application>().resources.getString(R.string.monitored_national_id_setting_item)
            settings.add(IdentitySettingsModel(IDENTITY_SETTING_ITEM, setting, icon, title))
        }
        if (isFeatureAvailable(Feature.BIRTHDAY_MONITORING)) {
            val setting = IdentitySettingFeatures.IDENTITY_MONITOR_DOB.settingItemId
            val icon = getDrawable(R.drawable.ic_dwm_dob)
            val title = getApplication<Application>().resources.getString(R.string.monitored_dob_setting_item)
            settings.add(IdentitySettingsModel(IDENTITY_SETTING_ITEM, setting, icon, title))
        }
        if (isFeatureAvailable(Feature.HEALTHID_MONITORING)) {
            val setting = IdentitySettingFeatures.IDENTITY_MONITOR_HEALTH_ID.settingItemId
            val icon = getDrawable(R.drawable.ic_dwm_health_id)
            val title = getApplication<Application>().resources.getString(R.string.monitored_health_id_setting_item)
            settings.add(IdentitySettingsModel(IDENTITY_SETTING_ITEM, setting, icon, title))
        }
        if (isFeatureAvailable(Feature.USER_NAME_MONITORING)) {
            val setting = IdentitySettingFeatures.IDENTITY_MONITOR_USERNAME.settingItemId
            val icon = getDrawable(R.drawable.ic_username_dwm_icon)
            val title = getApplication<Application>().resources.getString(R.string.monitored_username_setting_item)
            settings.add(IdentitySettingsModel(IDENTITY_SETTING_ITEM, setting, icon, title))
        }

        // The info row is always added last, after every optional row.
        val setting1 = IdentitySettingFeatures.IDENTITY_ABOUT_INFO_ID.settingItemId
        val icon1 = getDrawable(R.drawable.ic_info_icon_gray)
        val title1 = getApplication<Application>().resources.getString(R.string.identity_settings_info_text)
        settings.add(IdentitySettingsModel(IDENTITY_SETTING_ITEM, setting1, icon1, title1))
        // Returns a fresh ArrayList copied from the working list.
        return ArrayList<IdentitySettingsModel>(settings);
    }

    /**
     * Reads the enrolment flag straight from AppStateManager on each call; no value is cached
     * here.
     */
    fun getUserEnrolledForDWS(): Boolean {
        return appStateManager.isUserEnrolledForDWS
    }
}

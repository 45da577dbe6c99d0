/*
 * Asynchronous action that decides whether to fetch the dynamic branding package. It injects its
 * two stores and reads the branding base URL from product settings. It starts a download of that
 * URL plus "android.zip" when the URL differs from the last recorded one, or when the extracted
 * resource folder files/plugin/res is missing. Right after starting the download it records the
 * base URL in AppStateManager, so the next run compares against it.
 */
package com.android.mcafee.action

import android.app.Application
import android.text.TextUtils

import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.dynamicbranding.DMListener
import com.zenrivio.dynamicbranding.DynamicBrandingManagerImpl

import java.io.File

import javax.inject.Inject

/**
 * Loads the Dynamic Branding package for the source if not loaded already
 */
class ActionDownloadDynamicBranding(application: Application, event: Event) : AndroidActionASync(application, event) {

    companion object {
        private val TAG = ActionDownloadDynamicBranding::class.java.simpleName
    }

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mProductSettings: ProductSettings

    /**
     * No separator is inserted, so a base ending in "brand/" yields "brand/android.zip", while a
     * base ending in "brand" would yield "brandandroid.zip".
     */
    private fun startBranding(baseURL: String) {
        val finalURL = baseURL + "android.zip"
        McLog.d(TAG, "FinalURL = $finalURL")
        DynamicBrandingManagerImpl(application).startDynamicBranding(DMListener(), finalURL)
        // Stores the base URL, not the full archive URL, because run compares the raw setting
        // value against it.
        mAppStateManager.lastDynamicBrandingUrl = baseURL
    }

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        // The injection just above must come first, because both lateinit stores are read from
        // here on.
        val brandingURL = mProductSettings.getStringProductSetting(ProductConfig.DYNAMIC_BRANDING_URL)
        McLog.d(TAG, "branding url = $brandingURL")

        val pluginPath = application.filesDir.absolutePath + "/plugin/res"
        val file = File(pluginPath)

        McLog.d(TAG, "plugin dir exists = " + file.exists())
        // A null or empty setting skips any download and leaves the recorded URL unchanged.
        if (!TextUtils.isEmpty(brandingURL)) {
            when {
                brandingURL.contentEquals(mAppStateManager.lastDynamicBrandingUrl) -> {
                    // Same URL as last time: download again only if the extracted resources are missing.
                    if (!file.exists()) {
                        startBranding(brandingURL)
                    } else {
                        McLog.d(TAG, "app has latest zip and plugin/res exists")
                    }
                }
                else -> {
                    startBranding(brandingURL)
                }
            }
        } else {
            McLog.d(TAG, "The Dynamic Branding url in PD call is empty! $brandingURL")
        }
    }
}

package com.zenrivio.parental.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel

import com.android.mcafee.providers.UserInfoProvider
import com.zenrivio.parental.R

import javax.inject.Inject

/**
 * Thin view model exposing display strings for the consent screen.
 */
internal class CoppaViewModel @Inject constructor(
    application: Application,
    var userInfoProvider: UserInfoProvider
) : AndroidViewModel(application) {

    /**
     * @function getAppName
     * @param context To infer the context
     * @description In order to get the app name
     */
    fun getAppName(context: Context): String {
        return context.getString(R.string.parental_controls_child_app_name)
    }

    /**
     * @function getPrivacyNoticeURL
     * @description To get privacy notice URL
     */

    fun getPrivacyNoticeURL(): String {
        // Delegates entirely to userInfoProvider; no caching here.
        return userInfoProvider.privacyNoticeURL
    }
}

/*
 * Backs the error support screen by reading the support URL and onboarding status from injected
 * providers, clearing stored auth credentials on request, and parsing the screen's JSON argument
 * into ErrorSupportData.
 */
package com.android.mcafee.ui.error

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.google.gson.Gson
import com.zenrivio.oauth.auth0.AuthOManager
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ErrorSupportViewModel @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager,
    var userInfoProvider: UserInfoProvider,
    val authOManager: AuthOManager
) : AndroidViewModel(application) {

    fun clearCredentials() = authOManager.clearCredentials()

    /**
     * A getter rather than a stored value, so each read goes back to the provider instead of
     * caching.
     */
    val mcafeeSupportURL: String
        get() {
            return userInfoProvider.mcafeeSupportURL
        }

    val onBoardingStatus: Boolean
        get() = mStateManager.onBoardingStatus

    /**
     * Parses the JSON with a new Gson each call. Any exception while parsing yields an
     * ErrorSupportData whose fields are all empty strings, so a malformed argument still gives the
     * caller an object instead of a thrown error.
     */
    fun getErrorSupportData(data: String): ErrorSupportData? {
        return try {
            Gson().fromJson<ErrorSupportData?>(data, ErrorSupportData::class.java)
        } catch (e: Exception) {
            ErrorSupportData(
                errorCode = "",
                screenTitle = "",
                primaryActionBtnText = "",
                analyticsSupportData = ErrorAnalyticsSupportData("", ""),
                nextScreenOfErrorScreen = ""
            )
        }
    }
}

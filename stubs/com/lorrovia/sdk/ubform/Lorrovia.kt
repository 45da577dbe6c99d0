// Stand-in for the feedback-form SDK's entry point, whose form service is not available here: it
// reports itself ready at once, keeps the settings it is given and fails every form load, so
// callers take their no-form path.
package com.lorrovia.sdk.ubform

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.lorrovia.sdk.ubform.sdk.form.FormClient
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme

interface LorroviaReadyCallback {
    fun onLorroviaInitialized()
}

interface LorroviaFormCallback {
    fun formLoadFail()

    fun formLoadSuccess(form: FormClient)

    fun mainButtonTextUpdated(text: String)
}

object Lorrovia {
    var debugEnabled = false
        private set
    var fragmentManager: FragmentManager? = null
        private set
    var defaultNavigationButtonsVisible = true
        private set
    var footerLogoClickable = true
        private set
    var customVariables: Map<String, Any> = emptyMap()
        private set

    fun initialize(context: Context, appId: String?, httpClient: Any?, callback: LorroviaReadyCallback?) {
        callback?.onLorroviaInitialized()
    }

    fun dismiss(context: Context) {
    }

    fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    fun updateFragmentManager(manager: FragmentManager) {
        fragmentManager = manager
    }

    fun setDefaultNavigationButtonsVisibility(visible: Boolean) {
        defaultNavigationButtonsVisible = visible
    }

    fun setFooterLogoClickable(clickable: Boolean) {
        footerLogoClickable = clickable
    }

    fun setCustomVariables(variables: Map<String, Any>) {
        customVariables = variables
    }

    fun loadFeedbackForm(formId: String, screenshot: Any?, theme: LorroviaTheme?, callback: LorroviaFormCallback?) {
        callback?.formLoadFail()
    }
}

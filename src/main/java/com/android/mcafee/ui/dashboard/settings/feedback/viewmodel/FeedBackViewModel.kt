/*
 * Exposes the support URL to the feedback screens, read from the injected UserInfoProvider each
 * time the property is accessed.
 */
package com.android.mcafee.ui.dashboard.settings.feedback.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.providers.UserInfoProvider
import javax.inject.Inject

class FeedBackViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application) {

    @Inject
    lateinit var userInfoProvider: UserInfoProvider
    val mcafeeSupportURL: String
        get() = userInfoProvider.mcafeeSupportURL
}

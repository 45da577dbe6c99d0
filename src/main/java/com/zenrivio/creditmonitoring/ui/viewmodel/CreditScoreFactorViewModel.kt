/*
 * Gives the credit score factor screen the Application's Resources through getResources. The
 * injected settings, app state and phone utility objects are only kept as public properties for
 * callers.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import javax.inject.Inject

class CreditScoreFactorViewModel @Inject constructor(application: Application,
                                                     val productSettings: ProductSettings,
                                                     val appStateManager: AppStateManager,
                                                    var commonPhoneUtils: CommonPhoneUtils) :
    AndroidViewModel(application) {

    fun getResources(): Resources {
        return getApplication<Application>().resources
    }
}

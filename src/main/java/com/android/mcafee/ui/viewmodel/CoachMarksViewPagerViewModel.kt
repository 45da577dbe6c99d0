/*
 * Gives the coach mark pager access to a subscription level name and to the stored flag that
 * records whether the coach marks were seen. Both flag methods read or write the same
 * AppStateManager property.
 */
package com.android.mcafee.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.util.SubscriptionUtils
import javax.inject.Inject

class CoachMarksViewPagerViewModel @Inject constructor(
    application: Application,    var appStateManager: AppStateManager,
    var productSettings: ProductSettings
) : AndroidViewModel(application) {

    /**
     * Returns the name of the level that SubscriptionUtils works out from this subscription
     * together with the injected product settings.
     */
    fun getSubscriptionStatus(subscription: Subscription): String {
        return SubscriptionUtils.getSubscriptionLevel(
            subscription,
            productSettings
        ).name
    }

    fun isCoachMarkSeen() : Boolean {
      return  appStateManager.isCoachMarkSeen
    }

    fun setCoachMarkSeen(value: Boolean) {
        appStateManager.isCoachMarkSeen = value
    }


}

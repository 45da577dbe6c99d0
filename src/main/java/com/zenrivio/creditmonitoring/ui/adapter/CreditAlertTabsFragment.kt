/*
 * Holds the pages for the credit alerts pager: a single NewCreditAlertsFragment built from the
 * given click listener and alert list.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.zenrivio.creditmonitoring.data.Alerts
import com.zenrivio.creditmonitoring.ui.fragment.NewCreditAlertsFragment
import com.zenrivio.creditmonitoring.ui.listeners.OnCreditAlertListItemClickListener

@StabilityInferred(parameters = 0)
class CreditAlertTabsFragment (val onClickListener: OnCreditAlertListItemClickListener,
                               alertList: ArrayList<Alerts>) {

    /**
     * A new fragment is built with each holder instance.
     */
    val fragments = listOf(
        NewCreditAlertsFragment(onClickListener, alertList)
    )
}

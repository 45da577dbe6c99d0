package com.zenrivio.creditmonitoring.ui.listeners

import com.zenrivio.creditmonitoring.data.Alerts

/*
    Callback for clicks on a credit alert list item.
 */
interface OnCreditAlertListItemClickListener {

    /**
     * @param item The clicked alert.
     */
    fun onItemClick(item: Alerts)
}

package com.zenrivio.creditmonitoring.ui.listeners

import com.zenrivio.creditmonitoring.data.Alerts

/**
 *  Callback for clicks on a credit alert group item.
 */
interface OnCreditAlertGroupItemClickListener {

    /**
     * @param titleFilter Used to filter data based on Title.
     * @param data Data list.
     */
    fun onItemClick(titleFilter: String, data: List<Alerts>)
}

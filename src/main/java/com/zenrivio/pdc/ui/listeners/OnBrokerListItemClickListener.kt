/*
 * Callback for a click on a broker list row; it passes no item data.
 */
package com.zenrivio.pdc.ui.listeners

interface OnBrokerListItemClickListener{
    fun onItemClick()
}

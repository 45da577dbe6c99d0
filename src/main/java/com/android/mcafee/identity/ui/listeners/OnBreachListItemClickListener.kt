/*
 * Callback for a tap on a breach list entry, whose item may be null.
 */
package com.android.mcafee.identity.ui.listeners

import com.zenrivio.dws.einstein.data.breachhistory.BreachInfo

interface OnBreachListItemClickListener {
    fun onItemClick(item: BreachInfo?)
}

/*
 * Callback for a tap on a breach password icon, receiving the PII entry and the view holder that
 * shows it.
 */
package com.android.mcafee.identity.ui.listeners

import com.android.mcafee.identity.ui.data.PIIData
import com.android.mcafee.identity.ui.fragments.IdentityBreachFragment

interface OnBreachPwdIconClickListener {
    fun onBreachPwdIconClick(
        pIIData: PIIData,
        holder: IdentityBreachFragment.PIIDataAdapter.PIIViewHolder
    )
}

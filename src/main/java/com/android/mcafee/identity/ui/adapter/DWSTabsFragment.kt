/*
 * Holds the tab fragments in fixed order, new breaches first and addressed breaches second, each
 * created with the same click listener.
 */
package com.android.mcafee.identity.ui.adapter

import com.android.mcafee.identity.ui.fragments.AddressedBreachesFragment
import com.android.mcafee.identity.ui.fragments.NewBreachesFragment
import com.android.mcafee.identity.ui.listeners.OnBreachListItemClickListener
import com.android.mcafee.ui.BaseFragment

class DWSTabsFragment(val onClickListener: OnBreachListItemClickListener) {

    val fragments : List<BaseFragment> =
        listOf(NewBreachesFragment(onClickListener), AddressedBreachesFragment(onClickListener))

}

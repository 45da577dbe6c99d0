/*
 * Switches the main scan screen between the scan action buttons and the subscription status card,
 * and exposes that card's primary and secondary buttons to callers while the card binding itself
 * stays private.
 */
package com.zenrivio.vsm.ui.viewmodel

import android.view.View
import com.android.mcafee.widget.FrameLayout
import com.android.mcafee.widget.MaterialButton
import com.zenrivio.vsm.ui.databinding.SubscriptionStatusCardBinding
import com.zenrivio.vsm.ui.databinding.VsmMainScanFragmentBinding

class MainScanViewItems(view: VsmMainScanFragmentBinding) {

    private val layoutParent: FrameLayout =
        view.btnScanProgressActionsParent
    private val subscriptionLayoutParent: FrameLayout =
        view.subscriptionLayoutParent

    private
    val subscriptionStatusCardBinding: SubscriptionStatusCardBinding =
        view.subscriptionStatusCardInclude

    val mBtnVsmSubscriptionPrimaryAction: MaterialButton =
        subscriptionStatusCardBinding.btnVsmSubscriptionPrimaryAction

    val mBtnVsmSubscriptionSecondaryAction: MaterialButton =
        subscriptionStatusCardBinding.btnVsmSubscriptionSecondaryAction

    /**
     * After each call exactly one of the two parents is visible: true shows the subscription card
     * and hides the actions, false does the reverse, and GONE also frees the hidden one's layout
     * space.
     */
    fun enableSubscriptionLayout(enable: Boolean) {
        if (enable) {
            layoutParent.visibility = View.GONE
            subscriptionLayoutParent.visibility = View.VISIBLE
        } else {
            layoutParent.visibility = View.VISIBLE
            subscriptionLayoutParent.visibility = View.GONE
        }
    }

}

package com.android.mcafee.ui.north_star.dashboard

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.ui.framework.R
import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.android.debug.McLog
import kotlin.jvm.internal.Ref

/**
 * Internal class that handles click events for toggling an animation state.
 *
 * @param card The ProtectionMenuCard associated with the toggle button.
 * @param isOn Shared holder telling whether the toggle is currently ON (true) or OFF (false).
 * @param activity The activity in which this toggle functionality is used.
 * @param navController The navigation controller for handling navigation actions.
 * @param lottieView The LottieAnimationView used to animate the toggle.
 */
internal class ToggleClickListener(
    private val card: ProtectionMenuCard,
    private val isOn: Ref.BooleanRef,
    private val activity: Activity,
    private val navController: NavController,
    private val lottieView: LottieAnimationView
) : View.OnClickListener {

    /**
     * Called when a click event is triggered on the associated View.
     * It triggers the card action, plays the toggle animation and flips the state.
     * The right-to-left variant of the animation is used when the card title is right-to-left.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        McLog.d("ProtectCompose", "Clicked on checkbox")

        // Prepare data bundle to send when the card action is triggered
        val data = Bundle().apply {
            // A reported result takes priority; the local state is used only when the card has no
            // report or its result is null.
            val result = card.cardReport?.result ?: if (isOn.element) "on" else "off"
            putString("req_status", result)
        }

        // The action runs before the animation and state flip, so the bundle carries the state as
        // it was before this click.
        card.cardAction.actionHandler.onHandleAction(activity, navController, CardActionData(null, data))

        // Being ON plays the toggle-on animation and then switches to OFF; the animation names
        // follow the state before the click.
        if (isOn.element) {
            // Toggle ON animation
            if (CommonPhoneUtils.isRTL(card.cardDetail.title)) {
                // A right-to-left title selects the mirrored animation so the toggle moves in the
                // reading direction.
                lottieView.setAnimation(R.raw.toggle_on_ar)
            } else {
                lottieView.setAnimation(R.raw.toggle_on)
            }
            lottieView.playAnimation()
            // The flag is shared by reference, so other holders see the new state at once.
            isOn.element = false // Set to OFF state
        } else if (!isOn.element) {
            // Toggle OFF animation
            if (CommonPhoneUtils.isRTL(card.cardDetail.title)) {
                // A right-to-left title selects the mirrored animation so the toggle moves in the
                // reading direction.
                lottieView.setAnimation(R.raw.toggle_off_ar)
            } else {
                lottieView.setAnimation(R.raw.toggle_off)
            }
            // Here the state flips before playback starts, the reverse of the ON branch; both end
            // with the flag inverted.
            isOn.element = true // Set to ON state
            lottieView.playAnimation()
        }
    }
}

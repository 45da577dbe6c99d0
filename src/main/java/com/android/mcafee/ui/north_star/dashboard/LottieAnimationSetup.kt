package com.android.mcafee.ui.north_star.dashboard

import com.airbnb.lottie.LottieAnimationView
import kotlin.jvm.internal.Ref

/**
 * Internal class that sets up a LottieAnimationView with a specific animation and speed.
 * This class is designed to apply an animation from a raw resource and configure its playback speed.
 *
 * @param rawFile Shared holder of the resource ID of the animation file stored in raw resources;
 * it is read each time the view is set up.
 */
internal class LottieAnimationSetup(
    private val rawFile: Ref.IntRef
) : (LottieAnimationView) -> Unit {

    /**
     * Configures the given LottieAnimationView with the specified animation and speed.
     *
     * @param view The LottieAnimationView to configure.
     */
    override fun invoke(view: LottieAnimationView) {
        // The holder is read at call time, so a resource id changed after construction is picked
        // up on the next setup.
        view.setAnimation(rawFile.element) // Sets the animation using the raw file resource ID
        // Speed is reset to normal here, so a speed left from earlier playback does not carry
        // over.
        view.speed = 1.0f // Sets the playback speed of the animation. (Default is 1.0f)
        view.playAnimation() // Starts playing the animation immediately after setup
    }
}

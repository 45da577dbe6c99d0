package com.android.mcafee.ui.north_star.dashboard

import android.content.Context
import com.airbnb.lottie.LottieAnimationView

/**
 * Internal class that implements a function to provide a LottieAnimationView.
 * This class is designed to pass a pre-configured LottieAnimationView to the lambda function.
 *
 * @param lottieView The LottieAnimationView instance that will be used within the lambda function.
 */
internal class LottieViewFactory(
    private val lottieView: LottieAnimationView
) : (Context) -> LottieAnimationView {

    /**
     * Lambda function that takes a [Context] as a parameter and returns the provided [LottieAnimationView].
     *
     * @param context The context in which the view is being created.
     * @return The preconfigured LottieAnimationView instance.
     */
    override fun invoke(context: Context): LottieAnimationView = lottieView
}

package com.zenrivio.pdc.ui.fragment

/**
 * Launch lambda.
 */
class LaunchHowDoesItWorksLambda(private val launchHowDoesItWorks: () -> Unit) : (Int) -> Unit {
    /**
     * Launches the "how does it work" screen.
     *
     * @param    value    ignored.
     */
    override operator fun invoke(value: Int) {
        // The Int argument is dropped; every call launches the same way.
        launchHowDoesItWorks.invoke()
    }

}

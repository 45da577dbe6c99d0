/*
 * Exposes four fixed names through read-only getters backed by private vals, so callers read them
 * like constants, although they are not const values and cannot appear where a compile-time
 * constant is required.
 */
package com.android.mcafee.common.utils

object OnBoardingConstants {

    private val onboardChainName = "onboading_splash"
    val ONBOARD_CHAIN_NAME : String
        get() = onboardChainName

    private val onboardStateStorage = "onboard_state_storage"
    val ONBOARD_STATE_STORAGE: String
        get() = onboardStateStorage

    private val backgroundOnboardChainName = "background_onboading_upgrade"
    val BACKGROUND_ONBOARD_CHAIN_NAME : String
        get() = backgroundOnboardChainName

    private val onboardPostEulaSetupChainName = "onboard_post_eula_setup"
    val ONBOARD_POST_EULA_SETUP_CHAIN_NAME : String
        get() = onboardPostEulaSetupChainName
}

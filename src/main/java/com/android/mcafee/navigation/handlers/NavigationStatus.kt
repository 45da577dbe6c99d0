package com.android.mcafee.navigation.handlers

enum class NavigationStatus {
    /**
     * The only value for which the requested target was actually navigated to.
     */
    OK,                              // Feature is available, navigated to appropriate fragment

    PAYMENT_REQUIRED,                // Disabled, upsell
    ACTIVATION_REQUIRED,             // Disabled, activation
    PAYMENT_ACTIVATION_REQUIRED,     // Disabled, payment + activation
    /**
     * Checked before the others, so it wins even when payment or activation is also needed.
     */
    DISABLED,                        // Disabled at feature level
}

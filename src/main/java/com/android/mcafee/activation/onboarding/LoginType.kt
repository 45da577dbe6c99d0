/*
 * Two-value enum that tells a sign-in apart from a sign-up.
 */
package com.android.mcafee.activation.onboarding

enum class LoginType {
    SIGNIN, SIGNUP
}

/*
 * An empty ViewModel that OnBoardingAccountCreated obtains, scoped to itself.
 */
package com.android.mcafee.activation.onboarding.b.dwscan

import androidx.lifecycle.ViewModel

class OnBoardingAccountCreatedViewModel : ViewModel() {
}

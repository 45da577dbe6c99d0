/*
 * Holds one shared, mutable flow stage for the injection scope, starting at ONBOARDING.
 */
package com.android.mcafee.flow

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FlowStateManager @Inject constructor() {
    var flowState = FlowState.ONBOARDING
}

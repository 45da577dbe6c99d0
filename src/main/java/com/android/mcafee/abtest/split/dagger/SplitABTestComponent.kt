/*
 * Dagger subcomponent, scoped with SplitABTestScope, that fills the @Inject fields of the four
 * split A/B test actions. Each action passes itself to the matching inject overload, and scoped
 * bindings are shared within one subcomponent instance.
 */
package com.android.mcafee.abtest.split.dagger

import com.android.mcafee.abtest.split.action.SplitABTestInitAction
import com.android.mcafee.abtest.split.action.SplitSafeBrowsingAction
import com.android.mcafee.abtest.split.action.SplitShowCMLearnMoreAction
import com.android.mcafee.abtest.split.action.SplitVpnProtocolAction

import dagger.Subcomponent

/**
 * SplitABTestComponent handles injection of dependencies for below classes.
 */
@SplitABTestScope
@Subcomponent
interface SplitABTestComponent {
    fun inject(action: SplitABTestInitAction)
    fun inject(action: SplitSafeBrowsingAction)
    fun inject(action: SplitShowCMLearnMoreAction)
    fun inject(action: SplitVpnProtocolAction)
}

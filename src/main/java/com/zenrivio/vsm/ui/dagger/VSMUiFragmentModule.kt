/*
 * Registers the VSM fragments with dagger.android. For each abstract method,
 * @ContributesAndroidInjector has Dagger generate a subcomponent and bind its injector factory
 * under the returned fragment class. At runtime a fragment's injection request looks up that
 * factory by class, so a fragment left out of this list fails with no injector factory bound. Only
 * return types matter. The methods are never called, which is why unused is suppressed.
 */
package com.zenrivio.vsm.ui.dagger

import com.zenrivio.vsm.ui.fragments.HandleThreatsLaterFragment
import com.zenrivio.vsm.ui.fragments.HandleThreatsLearnMoreFragment
import com.zenrivio.vsm.ui.fragments.ResolveAllThreatSuccessFragment
import com.zenrivio.vsm.ui.fragments.ResolveThreatsSuccessFragment
import com.zenrivio.vsm.ui.fragments.ScheduleScanSettingFragment
import com.zenrivio.vsm.ui.fragments.StoragePermissionCelebrationFragment
import com.zenrivio.vsm.ui.fragments.StoragePermissionSetupFragment
import com.zenrivio.vsm.ui.fragments.ThreatInfoBottomSheet
import com.zenrivio.vsm.ui.fragments.ThreatsListFragment
import com.zenrivio.vsm.ui.fragments.TrustedListFragment
import com.zenrivio.vsm.ui.fragments.VSMInAppLandingFragment
import com.zenrivio.vsm.ui.fragments.VSMMainScanFragment
import com.zenrivio.vsm.ui.fragments.VSMOnBoardingLandingFragment
import com.zenrivio.vsm.ui.fragments.VSMScanLearnMoreInfoFragment
import com.zenrivio.vsm.ui.fragments.VSMSettingFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Suppress("unused", "MaxLineLength")
@Module
abstract class VSMUiFragmentModule {
    /**
     * No modules are listed in the annotation, so each generated subcomponent sees only bindings
     * from the component that installs this module.
     */
    @ContributesAndroidInjector
    abstract fun contributeScheduleScanSettingFragment(): ScheduleScanSettingFragment

    @ContributesAndroidInjector
    abstract fun contributeStoragePermissionSetupFragment(): StoragePermissionSetupFragment

    /**
     * The method name differs from the returned StoragePermissionCelebrationFragment, but Dagger
     * keys the injector by return type alone.
     */
    @ContributesAndroidInjector
    abstract fun contributeResolveStoragePermissionCelebrationFragment(): StoragePermissionCelebrationFragment

    @ContributesAndroidInjector
    abstract fun contributeResolveThreatsSuccessFragment(): ResolveThreatsSuccessFragment

    @ContributesAndroidInjector
    abstract fun contributeThreatInfoBottomSheet(): ThreatInfoBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeHandleThreatsLaterFragment(): HandleThreatsLaterFragment

    @ContributesAndroidInjector
    abstract fun contributeResolveAllThreatSuccessFragment(): ResolveAllThreatSuccessFragment

    @ContributesAndroidInjector
    abstract fun contributeHandlingThreatsLearnMoreFragment(): HandleThreatsLearnMoreFragment

    @ContributesAndroidInjector
    abstract fun contributeVSMMainScanFragment(): VSMMainScanFragment

    @ContributesAndroidInjector
    abstract fun contributeThreatsListFragment(): ThreatsListFragment

    @ContributesAndroidInjector
    abstract fun contributeTrustedListFragment(): TrustedListFragment

   @ContributesAndroidInjector
    abstract fun contributeVSMOnBoardingLandingFragment(): VSMOnBoardingLandingFragment

    @ContributesAndroidInjector
    abstract fun contributeVSMInAppLandingFragment(): VSMInAppLandingFragment

    @ContributesAndroidInjector
    abstract fun contributeVSMSettingFragment(): VSMSettingFragment

    /**
     * Adding a fragment means adding another method of this shape. Two methods returning the same
     * class would produce duplicate map keys and fail at compile time.
     */
    @ContributesAndroidInjector
    abstract fun contributeVSMScanLearnMoreInfoFragment(): VSMScanLearnMoreInfoFragment



}

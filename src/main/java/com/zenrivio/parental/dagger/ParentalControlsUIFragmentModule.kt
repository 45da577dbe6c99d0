/*
 * Registers the parental-controls fragments and bottom sheets with dagger.android so they can be
 * injected. For each @ContributesAndroidInjector method, Dagger generates a subcomponent and an
 * injector factory for the returned type. At runtime, when a listed fragment calls
 * AndroidSupportInjection.inject(this), the injector is found by the fragment's class. The
 * fragment's @Inject fields are then filled from the bindings of the component that includes this
 * module. To add a screen to that lookup, add one more abstract method returning its type.
 */
package com.zenrivio.parental.dagger

import com.zenrivio.parental.fragment.AndroidAppFilterFragment
import com.zenrivio.parental.fragment.ChildMaxLimitBottomSheet
import com.zenrivio.parental.fragment.ChildSetUpFragment
import com.zenrivio.parental.fragment.ChildUserDetailsFragment
import com.zenrivio.parental.fragment.ChildUsersFragment
import com.zenrivio.parental.fragment.CoppaFragment
import com.zenrivio.parental.fragment.IosAppFilterFragment
import com.zenrivio.parental.fragment.IosEditFiltersFragment
import com.zenrivio.parental.fragment.ParentScreenTimeBottomSheet
import com.zenrivio.parental.fragment.PermissionSlipFragment
import com.zenrivio.parental.fragment.QRCodeInfoBottomSheet
import com.zenrivio.parental.fragment.ScreenTimeScheduleEditFragment
import com.zenrivio.parental.fragment.ScreenTimeScheduleFragment
import com.zenrivio.parental.fragment.WebEditFiltersFragment
import com.zenrivio.parental.fragment.WebFiltersFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ParentalControlsUIFragmentModule {

    /**
     * Dagger keys each generated injector on the return type and treats the method name only as a
     * label. Returning the same type from two methods is a duplicate-binding compile error.
     */
    @ContributesAndroidInjector
    abstract fun contributeChildUserDetailsFragment(): ChildUserDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeScreenTimeScheduleFragment(): ScreenTimeScheduleFragment

    @ContributesAndroidInjector
    abstract fun contributeScreenTimeScheduleEditFragment(): ScreenTimeScheduleEditFragment

    /**
     * The method name says screen time bottom sheet, but the injector is generated for the
     * returned ParentScreenTimeBottomSheet type.
     */
    @ContributesAndroidInjector
    abstract fun contributeScreenTimeBottomSheet(): ParentScreenTimeBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeIosEditFiltersFragment(): IosEditFiltersFragment


    @ContributesAndroidInjector
    abstract fun contributePermissionSlipFragment(): PermissionSlipFragment

    @ContributesAndroidInjector
    abstract fun contributeWebFiltersFragment(): WebFiltersFragment

    @ContributesAndroidInjector
    abstract fun contributeWebEditFiltersFragment(): WebEditFiltersFragment

    @ContributesAndroidInjector
    abstract fun contributeChildUsersFragment(): ChildUsersFragment

    @ContributesAndroidInjector
    abstract fun contributeChildSetUpFragment(): ChildSetUpFragment

    @ContributesAndroidInjector
    abstract fun contributeIosAppFilterFragment(): IosAppFilterFragment

    @ContributesAndroidInjector
    abstract fun contributeAndroidAppFilterFragment(): AndroidAppFilterFragment

    @ContributesAndroidInjector
    abstract fun contributeQRCodeInfoBottomSheet(): QRCodeInfoBottomSheet

    /**
     * The method name mentions privacy, but only the returned CoppaFragment type decides which
     * fragment this injector serves.
     */
    @ContributesAndroidInjector
    abstract fun contributeCoppaPrivacyFragment(): CoppaFragment

    @ContributesAndroidInjector
    abstract fun contributeChildMaxLimitBottomSheet(): ChildMaxLimitBottomSheet
}

/*
 * Registers a dagger-android injector for each listed fragment type. Because ActivityModule
 * installs this module in the BaseActivity subcomponent, each generated fragment subcomponent is
 * its child and sees the activity's and application's bindings. Dagger keys each injector by the
 * exact class that is returned, so method names play no part in lookup and a subclass needs its
 * own entry. Listing one type twice is a duplicate-key compile error, and no entry declares extra
 * modules.
 */
package com.android.mcafee.dagger

import com.android.mcafee.activation.onboarding.WhatsNewFragment
import com.android.mcafee.identity.ui.fragments.AddressedBreachesFragment
import com.android.mcafee.identity.ui.fragments.NewBreachesFragment
import com.android.mcafee.ui.app_rating.AppRatingDialogFragment
import com.android.mcafee.ui.app_rating.AppRatingReviewDialogFragment
import com.android.mcafee.ui.coachmarks.CoachMarksFragmentOne
import com.android.mcafee.ui.coachmarks.CoachMarksFragmentThree
import com.android.mcafee.ui.coachmarks.CoachMarksFragmentTwo
import com.android.mcafee.ui.coachmarks.CoachMarksViewPagerFragment
import com.android.mcafee.ui.dashboard.ARNotEnabledScreen
import com.android.mcafee.ui.dashboard.PScoreEducationBottomSheet
import com.android.mcafee.ui.dashboard.VPNProtectionBottomSheet
import com.android.mcafee.ui.dashboard.settings.AboutUsFragment
import com.android.mcafee.ui.dashboard.settings.SettingsFragment
import com.android.mcafee.ui.dashboard.settings.TroubleshootFragment
import com.android.mcafee.ui.dashboard.settings.feedback.fragment.FeedbackFragment
import com.android.mcafee.ui.dashboard.settings.feedback.fragment.FeedbackNegativeConfirmationFragment
import com.android.mcafee.ui.dashboard.settings.myNotifications.fragments.MyNotificationsFragment
import com.android.mcafee.ui.dashboard.settings.support.SupportFragment
import com.android.mcafee.ui.dashboard.subscription.TrialExpiredFragment
import com.android.mcafee.ui.error.ErrorSupportFragment
import com.android.mcafee.ui.framework.EULAFragment
import com.android.mcafee.ui.framework.PostEulaServicesFragment
import com.android.mcafee.ui.framework.SplashFragment
import com.android.mcafee.ui.landing.FeatureLandingFragment
import com.android.mcafee.ui.new_features.ExploreNewFeaturesFragment
import com.android.mcafee.ui.nointernet.fragment.NoInternetFragment
import com.android.mcafee.ui.north_star.battery_permission.NorthStarBatteryPermissionFragment
import com.android.mcafee.ui.north_star.battery_permission.NorthStarBatteryPermissionGrantedBottomSheet
import com.android.mcafee.ui.north_star.battery_permission.NorthStarBatteryPermissionRetryFragment
import com.android.mcafee.ui.north_star.dashboard.NorthStarDashboardFragment
import com.android.mcafee.ui.north_star.dashboard.VersionUpgradeBottomSheet
import com.android.mcafee.ui.north_star.plan_comparison.NorthStarPlanComparisonFragment
import com.android.mcafee.ui.north_star.settings.NorthStartSettingsFragment
import com.android.mcafee.ui.north_star.terms_details.NorthStarTermsDetailsFragment
import com.android.mcafee.ui.notification.CoachMarkNotificationFragment
import com.android.mcafee.ui.notification.NotificationListFragment
import com.android.mcafee.ui.notification.NotificationPermissionFragment
import com.zenrivio.parental.fragment.AddAppleIdBottomSheet
import com.zenrivio.parental.fragment.CreateAppleIdBottomSheet
import com.zenrivio.parental.fragment.CreateAppleIdFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentModule {
    /**
     * A fragment that is not listed here has no injector factory, so dagger-android injection of
     * it throws at runtime instead of failing the build.
     */
    @ContributesAndroidInjector
    abstract fun contributeSplashFragment(): SplashFragment

    /**
     * The pager type and each numbered type are separate keys, and injecting the pager does not
     * inject the fragments it holds.
     */
    @ContributesAndroidInjector
    abstract fun contributeCoachMarksViewPagerFragment(): CoachMarksViewPagerFragment

    @ContributesAndroidInjector
    abstract fun contributeCoachMarksFragmentOne(): CoachMarksFragmentOne

    @ContributesAndroidInjector
    abstract fun contributeCoachMarksFragmentTwo(): CoachMarksFragmentTwo

    @ContributesAndroidInjector
    abstract fun contributeCoachMarksFragmentThree(): CoachMarksFragmentThree

    @ContributesAndroidInjector
    abstract fun contributeNorthStarTermsDetailsFragment(): NorthStarTermsDetailsFragment

    /**
     * Dagger-android builds a new subcomponent for each inject call, so two instances of the same
     * fragment share only bindings that are scoped in ancestor components.
     */
    @ContributesAndroidInjector
    abstract fun contributeEULAFragment(): EULAFragment

    @ContributesAndroidInjector
    abstract fun contributeNorthStarBatteryPermissionFragment(): NorthStarBatteryPermissionFragment

    /**
     * Bottom-sheet types are keyed like any other fragment, and lookup depends only on the exact
     * class, not on how the fragment is shown.
     */
    @ContributesAndroidInjector
    abstract fun contributeNorthStarBatteryPermissionGrantedBottomSheet(): NorthStarBatteryPermissionGrantedBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeVersionUpgradeBottomSheet(): VersionUpgradeBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeNorthStarBatteryPermissionRetryFragment(): NorthStarBatteryPermissionRetryFragment

    @ContributesAndroidInjector
    abstract fun contributePostEulaServicesFragment(): PostEulaServicesFragment

    @ContributesAndroidInjector
    abstract fun contributeWhatsNewFragment(): WhatsNewFragment

    @ContributesAndroidInjector
    abstract fun contributeExploreNewFeaturesFragment(): ExploreNewFeaturesFragment

    @ContributesAndroidInjector
    abstract fun contributeNorthStarDashboardFragment(): NorthStarDashboardFragment

    @ContributesAndroidInjector
    abstract fun contributePScoreEducationBottomSheet(): PScoreEducationBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeVPNProtectionBottomSheet(): VPNProtectionBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeARNotEnabledScreen(): ARNotEnabledScreen

    /**
     * Only the return type, NorthStartSettingsFragment, becomes the key, so renaming the method
     * has no effect on injection.
     */
    @ContributesAndroidInjector
    abstract fun contributeNorthStarSettingsFragment(): NorthStartSettingsFragment


    /**
     * No modules are attached, so if a fragment needs a binding that the activity and application
     * graphs lack, the build fails at compile time rather than at runtime.
     */
    @ContributesAndroidInjector
    abstract fun contributeAboutUsFragment(): AboutUsFragment

    @ContributesAndroidInjector
    abstract fun contributeSupportFragment(): SupportFragment

    @ContributesAndroidInjector
    abstract fun contributeNorthStarPlanComparisonFragment(): NorthStarPlanComparisonFragment

    @ContributesAndroidInjector
    abstract fun contributeMyNotificationsFragment(): MyNotificationsFragment

    @ContributesAndroidInjector
    abstract fun contributeSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector
    abstract fun contributeTroubleshootFragment(): TroubleshootFragment

    @ContributesAndroidInjector
    abstract fun contributeNoInternetFragment(): NoInternetFragment

    @ContributesAndroidInjector
    abstract fun contributeErrorSupportFragment(): ErrorSupportFragment

    /**
     * Whatever the methods are called, this entry and the next register
     * NotificationPermissionFragment and FeatureLandingFragment.
     */
    @ContributesAndroidInjector
    abstract fun notificationPermissionFragment(): NotificationPermissionFragment

    @ContributesAndroidInjector
    abstract fun notificationFeatureLandingFragment(): FeatureLandingFragment

    @ContributesAndroidInjector
    abstract fun contributeNotificationListFragment(): NotificationListFragment

    @ContributesAndroidInjector
    abstract fun contributeCoachMarkNotificationFragment(): CoachMarkNotificationFragment


    /**
     * Entries may appear in any order, because Dagger collects them all into one map.
     */
    @ContributesAndroidInjector
    abstract fun contributeFeedbackFragment(): FeedbackFragment

    @ContributesAndroidInjector
    abstract fun contributeFeedbackNegativeConfirmationFragment(): FeedbackNegativeConfirmationFragment

    @ContributesAndroidInjector
    abstract fun contributeTrialExpiredFragment(): TrialExpiredFragment

    /**
     * Types from other packages are registered the same way, and the key is the fully qualified
     * class, so same-named classes in different packages do not clash.
     */
    @ContributesAndroidInjector
    abstract fun contributeAddressedBreachesFragment(): AddressedBreachesFragment

    @ContributesAndroidInjector
    abstract fun contributeNewBreachesFragment(): NewBreachesFragment

    /**
     * Dagger-android searches parent fragments, then the activity, then the application, and uses
     * the first HasAndroidInjector it finds.
     */
    @ContributesAndroidInjector
    abstract fun appRatingDialogFragment(): AppRatingDialogFragment

    /**
     * If that first injector lacks this class, injection fails even when another ancestor's
     * injector has it.
     */
    @ContributesAndroidInjector
    abstract fun appRatingReviewDialogFragment(): AppRatingReviewDialogFragment

    /**
     * Fragments from com.zenrivio.parental are bound here too, so they are injected from the
     * BaseActivity graph.
     */
    @ContributesAndroidInjector
    abstract fun contributeCreateAppleIdFragment(): CreateAppleIdFragment

    /**
     * These parental-package types resolve only when the injector found for them is the one built
     * from this module.
     */
    @ContributesAndroidInjector
    abstract fun contributeCreateAppleIdBottomSheet(): CreateAppleIdBottomSheet

    /**
     * Removing any of these three entries breaks injection of that type from this graph with no
     * compile error.
     */
    @ContributesAndroidInjector
    abstract fun contributeAddAppleIdBottomSheet(): AddAppleIdBottomSheet

}

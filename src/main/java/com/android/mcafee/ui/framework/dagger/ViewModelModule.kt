package com.android.mcafee.ui.framework.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.android.mcafee.dagger.ViewModelFactory
import com.android.mcafee.dagger.ViewModelKey
import com.android.mcafee.ui.dashboard.PscoreEduBottomSheetViewModel
import com.android.mcafee.ui.dashboard.settings.AboutUsViewModel
import com.android.mcafee.ui.dashboard.settings.SettingsViewModel
import com.android.mcafee.ui.dashboard.settings.feedback.viewmodel.FeedBackViewModel
import com.android.mcafee.ui.dashboard.settings.myNotifications.viewModel.MyNotificationsViewModel
import com.android.mcafee.ui.dashboard.settings.support.SupportViewModel
import com.android.mcafee.ui.dashboard.subscription.TrialExpiredViewModel
import com.android.mcafee.ui.error.ErrorSupportViewModel
import com.android.mcafee.ui.framework.EULAViewModel
import com.android.mcafee.ui.framework.PostEULAServicesViewModel
import com.android.mcafee.ui.framework.SplashViewModel
import com.android.mcafee.ui.new_features.ExploreNewFeaturesViewModel
import com.android.mcafee.ui.north_star.battery_permission.NorthStarBatteryPermissionViewModel
import com.android.mcafee.ui.north_star.dashboard.NorthStarDashboardViewModel
import com.android.mcafee.ui.north_star.plan_comparison.NorthStarPlanComparisonViewModel
import com.android.mcafee.ui.north_star.terms_details.NorthStarTermsDetailsViewModel
import com.android.mcafee.ui.viewmodel.CoachMarksViewModel
import com.android.mcafee.ui.viewmodel.CoachMarksViewPagerViewModel
import com.android.mcafee.ui.viewmodel.FeatureLandingViewModel
import com.android.mcafee.ui.viewmodel.NotificationListViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Binds the app shell's view models into the map that ViewModelFactory reads, and ViewModelFactory
 * as the ViewModelProvider.Factory the screens inject.
 */
@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(AboutUsViewModel::class)
    protected abstract fun aboutUsViewModel(aboutUsViewModel: AboutUsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CoachMarksViewModel::class)
    protected abstract fun coachMarksViewModel(coachMarksViewModel: CoachMarksViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CoachMarksViewPagerViewModel::class)
    protected abstract fun coachMarksViewPagerViewModel(coachMarksViewPagerViewModel: CoachMarksViewPagerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EULAViewModel::class)
    protected abstract fun eULAViewModel(eULAViewModel: EULAViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ErrorSupportViewModel::class)
    protected abstract fun errorSupportViewModel(errorSupportViewModel: ErrorSupportViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ExploreNewFeaturesViewModel::class)
    protected abstract fun exploreNewFeaturesViewModel(exploreNewFeaturesViewModel: ExploreNewFeaturesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FeatureLandingViewModel::class)
    protected abstract fun featureLandingViewModel(featureLandingViewModel: FeatureLandingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FeedBackViewModel::class)
    protected abstract fun feedBackViewModel(feedBackViewModel: FeedBackViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyNotificationsViewModel::class)
    protected abstract fun myNotificationsViewModel(myNotificationsViewModel: MyNotificationsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NorthStarBatteryPermissionViewModel::class)
    protected abstract fun northStarBatteryPermissionViewModel(northStarBatteryPermissionViewModel: NorthStarBatteryPermissionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NorthStarDashboardViewModel::class)
    protected abstract fun northStarDashboardViewModel(northStarDashboardViewModel: NorthStarDashboardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NorthStarPlanComparisonViewModel::class)
    protected abstract fun northStarPlanComparisonViewModel(northStarPlanComparisonViewModel: NorthStarPlanComparisonViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NorthStarTermsDetailsViewModel::class)
    protected abstract fun northStarTermsDetailsViewModel(northStarTermsDetailsViewModel: NorthStarTermsDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationListViewModel::class)
    protected abstract fun notificationListViewModel(notificationListViewModel: NotificationListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PostEULAServicesViewModel::class)
    protected abstract fun postEULAServicesViewModel(postEULAServicesViewModel: PostEULAServicesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PscoreEduBottomSheetViewModel::class)
    protected abstract fun pscoreEduBottomSheetViewModel(pscoreEduBottomSheetViewModel: PscoreEduBottomSheetViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    protected abstract fun settingsViewModel(settingsViewModel: SettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    protected abstract fun splashViewModel(splashViewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupportViewModel::class)
    protected abstract fun supportViewModel(supportViewModel: SupportViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TrialExpiredViewModel::class)
    protected abstract fun trialExpiredViewModel(trialExpiredViewModel: TrialExpiredViewModel): ViewModel
}

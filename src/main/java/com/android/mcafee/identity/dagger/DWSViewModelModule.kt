/*
 * Collects the identity feature's ViewModels into one Dagger multibound map so they can be looked
 * up by class. Each @Binds @IntoMap method adds one entry whose key comes from @ViewModelKey. The
 * entry's value is a provider for the bound class, typed as plain ViewModel. Dagger merges these
 * entries with those of every other module in the same component. The result is a map from
 * ViewModel class to provider, which a factory can consult when a screen asks for a ViewModel of a
 * given type.
 */
package com.android.mcafee.identity.dagger

import androidx.lifecycle.ViewModel

import com.android.mcafee.dagger.ViewModelKey
import com.android.mcafee.identity.notificationsSettings.IdentityNotificationsViewModel
import com.android.mcafee.identity.survey.SurveyViewModel
import com.android.mcafee.identity.ui.north_star.viewmodel.NorthStarDWSBreachCountScanProgressViewModel
import com.android.mcafee.identity.ui.north_star.viewmodel.NorthStarDWSIntroductionViewModel
import com.android.mcafee.identity.ui.viewmodel.AddEmailBottomSheetViewModel
import com.android.mcafee.identity.ui.viewmodel.AssetBreachFoundViewModel
import com.android.mcafee.identity.ui.viewmodel.BreachDetailViewModel
import com.android.mcafee.identity.ui.viewmodel.CreditFreezeLearnMoreBSViewModel
import com.android.mcafee.identity.ui.viewmodel.DWSAccountSuccessViewModel
import com.android.mcafee.identity.ui.viewmodel.DWSBreachCountScanProgressViewModel
import com.android.mcafee.identity.ui.viewmodel.DWSInfoViewModel
import com.android.mcafee.identity.ui.viewmodel.DWSIntroductionViewModel
import com.android.mcafee.identity.ui.viewmodel.DWSPhoneNumberViewModel
import com.android.mcafee.identity.ui.viewmodel.IDPSPlusViewModel
import com.android.mcafee.identity.ui.viewmodel.IdentityBreachGroupDetailViewModel
import com.android.mcafee.identity.ui.viewmodel.IdentityErrorSupportViewModel
import com.android.mcafee.identity.ui.viewmodel.IdentityMoniterEmailsListViewModel
import com.android.mcafee.identity.ui.viewmodel.IdentityPrivacyDisclosureViewModel
import com.android.mcafee.identity.ui.viewmodel.IdentityProtectionViewModel
import com.android.mcafee.identity.ui.viewmodel.IdentitySettingDetailsViewModel
import com.android.mcafee.identity.ui.viewmodel.IdentitySettingsViewModel
import com.android.mcafee.identity.ui.viewmodel.IdentityViewModel
import com.android.mcafee.identity.ui.viewmodel.NotificationPermissionSetupViewModel
import com.android.mcafee.identity.ui.viewmodel.OnBoardingDWCleanViewModel
import com.android.mcafee.identity.ui.viewmodel.OnBoardingDWScanProgressViewModel
import com.android.mcafee.identity.ui.viewmodel.OnBoardingDWVerificationViewModel
import com.android.mcafee.identity.ui.viewmodel.OnBoardingMonitoredEmailViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class DWSViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(AddEmailBottomSheetViewModel::class)
    protected abstract fun addEmailBottomSheetViewModel(addEmailBottomSheetViewModel: AddEmailBottomSheetViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AssetBreachFoundViewModel::class)
    protected abstract fun identityAssetBreachFoundViewModel(identityAssetBreachFoundViewModel: AssetBreachFoundViewModel): ViewModel

    /**
     * Because the map holds providers, nothing is built at startup. An IdentityViewModel and its
     * dependencies are created only when its entry is requested, and a new one each time unless
     * the class itself carries a scope.
     */
    @Binds
    @IntoMap
    @ViewModelKey(IdentityViewModel::class)
    protected abstract fun identityViewModel(identityViewModel: IdentityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IdentityBreachGroupDetailViewModel::class)
    protected abstract fun IdentityBreachGroupDetailViewModel(identityBreachGroupDetailViewModel: IdentityBreachGroupDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DWSPhoneNumberViewModel::class)
    protected abstract fun dwsPhoneNumberViewModel(dwsPhoneNumberViewModel: DWSPhoneNumberViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IdentityMoniterEmailsListViewModel::class)
    protected abstract fun identityBreachesEmailsListViewModel(identityMoniterEmailsListViewModel: IdentityMoniterEmailsListViewModel): ViewModel

    /**
     * The parameter name is unrelated to BreachDetailViewModel but has no effect, because only the
     * parameter type is bound.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BreachDetailViewModel::class)
    protected abstract fun breachDetailViewModel(dashboardViewModel: BreachDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnBoardingMonitoredEmailViewModel::class)
    protected abstract fun onBoardingMonitoredEmailViewModel(onBoardingMonitoredEmailViewModel : OnBoardingMonitoredEmailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnBoardingDWVerificationViewModel::class)
    protected abstract fun onBoardingDWVerificationViewModel(onBoardingDWVerificationViewModel : OnBoardingDWVerificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DWSBreachCountScanProgressViewModel::class)
    protected abstract fun dwsBreachCountProgressViewModel(dwsBreachCountScanProgressViewModel: DWSBreachCountScanProgressViewModel): ViewModel

    /**
     * The North Star and standard breach-count progress ViewModels are distinct keys. Binding the
     * same class twice in any module of the component would be a duplicate-key compile error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NorthStarDWSBreachCountScanProgressViewModel::class)
    protected abstract fun northStarDWSBreachCountScanProgressViewModel(northStarDWSBreachCountScanProgressViewModel: NorthStarDWSBreachCountScanProgressViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnBoardingDWCleanViewModel::class)
    protected abstract fun onBoardingDWCleanViewModel(onBoardingDWCleanViewModel: OnBoardingDWCleanViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DWSIntroductionViewModel::class)
    protected abstract fun onDWSIntroductionViewModel(onDWSIntroductionViewModel : DWSIntroductionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NorthStarDWSIntroductionViewModel::class)
    protected abstract fun northStarDWSIntroductionViewModel(northStarDWSIntroductionViewModel : NorthStarDWSIntroductionViewModel): ViewModel

    /**
     * SurveyViewModel comes from the survey package but shares this map with the rest of the
     * feature.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SurveyViewModel::class)
    protected abstract fun dwsSurveyViewModel(surveyViewModel: SurveyViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IDPSPlusViewModel::class)
    protected abstract fun idpsPlusViewModel(idpsPlusViewModel: IDPSPlusViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DWSAccountSuccessViewModel::class)
    protected abstract fun dwsAccountSuccessViewModel(dwsAccountSuccessViewModel: DWSAccountSuccessViewModel): ViewModel

    /**
     * This entry is keyed by IdentityProtectionViewModel. The parameter name points at the
     * privacy-disclosure ViewModel, which has its own separate entry further down.
     */
    @Binds
    @IntoMap
    @ViewModelKey(IdentityProtectionViewModel::class)
    protected abstract fun identityProtectionViewModelViewModel(identityPrivacyDisclosureViewModel: IdentityProtectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DWSInfoViewModel::class)
    protected abstract fun dwsInfoViewModel(dwsInfoViewModel: DWSInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IdentityNotificationsViewModel::class)
    protected abstract fun idProtectionNotificationsViewModel(identityNotificationsViewModel : IdentityNotificationsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationPermissionSetupViewModel::class)
    protected abstract fun notificationPermissionSetupViewModel(notificationPermissionSetupViewModel : NotificationPermissionSetupViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnBoardingDWScanProgressViewModel::class)
    protected abstract fun onBoardingDWScanProgressViewModel(onBoardingDWScanProgressViewModel: OnBoardingDWScanProgressViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IdentityPrivacyDisclosureViewModel::class)
    protected abstract fun identityPrivacyDisclosureViewModel(identityPrivacyDisclosureViewModel: IdentityPrivacyDisclosureViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreditFreezeLearnMoreBSViewModel::class)
    protected abstract fun creditFreezeLearnMoreBSViewModel(creditFreezeLearnMoreBSViewModel: CreditFreezeLearnMoreBSViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IdentityErrorSupportViewModel::class)
    protected abstract fun identityErrorSupportViewModel(identityErrorSupportViewModel: IdentityErrorSupportViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IdentitySettingDetailsViewModel::class)
    protected abstract fun identitySettingDetailsViewModel(identitySettingDetailsViewModel: IdentitySettingDetailsViewModel): ViewModel

    /**
     * Bound values are typed as ViewModel, so the map itself cannot enforce that each key matches
     * its value. Keeping each pair matched, as every method here does, is what lets a lookup by
     * class return an instance of that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(IdentitySettingsViewModel::class)
    protected abstract fun identitySettingsViewModel(identitySettingsViewModel: IdentitySettingsViewModel): ViewModel
}

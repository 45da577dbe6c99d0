/*
 * Registers each identity and dark-web-scan screen with dagger.android so that it can receive
 * field injection at runtime. Every abstract method marked @ContributesAndroidInjector makes
 * Dagger generate a small subcomponent for the returned fragment type. Dagger then adds that
 * subcomponent's injector factory to a map keyed by the fragment class. When a fragment asks for
 * injection, the lookup uses its runtime class and finds the factory registered here. The
 * generated subcomponent then fills the fragment's @Inject fields from bindings in whatever parent
 * component installs this module. No entry adds a scope or extra modules, so all dependencies come
 * from the parent graph.
 */
package com.android.mcafee.identity.dagger

import com.android.mcafee.identity.notificationsSettings.IdentityProtectionNotificationsSettings
import com.android.mcafee.identity.survey.fragment.SurveyFragment
import com.android.mcafee.identity.ui.fragments.AddEmailBottomSheet
import com.android.mcafee.identity.ui.fragments.AddIdentityBottomSheet
import com.android.mcafee.identity.ui.fragments.AddPhoneNumberFragment
import com.android.mcafee.identity.ui.fragments.AssetBreachFoundFragment
import com.android.mcafee.identity.ui.fragments.BreachHashPwdInfoBottomSheet
import com.android.mcafee.identity.ui.fragments.BreachesEmailsListBottomSheet
import com.android.mcafee.identity.ui.fragments.ChangePasswordHelpFragment
import com.android.mcafee.identity.ui.fragments.DWSAccountSuccessFragment
import com.android.mcafee.identity.ui.fragments.DWSAddPhoneNumberBottomSheet
import com.android.mcafee.identity.ui.fragments.DWSBreachCountScanProgressFragment
import com.android.mcafee.identity.ui.fragments.DWSBreachesScanProgressFragment
import com.android.mcafee.identity.ui.fragments.DWSDecisionFragment
import com.android.mcafee.identity.ui.fragments.DWSInfoFragment
import com.android.mcafee.identity.ui.fragments.DWSIntroductionFragment
import com.android.mcafee.identity.ui.fragments.DWSMainFragment
import com.android.mcafee.identity.ui.fragments.DWSMoreHelpFragment
import com.android.mcafee.identity.ui.fragments.IDPSPlusFragment
import com.android.mcafee.identity.ui.fragments.IdentityAddPhoneNumberSuccessBottomSheet
import com.android.mcafee.identity.ui.fragments.IdentityBreachDetailFragment
import com.android.mcafee.identity.ui.fragments.IdentityBreachFragment
import com.android.mcafee.identity.ui.fragments.IdentityBreachGroupDetailFragment
import com.android.mcafee.identity.ui.fragments.IdentityBreachLearnMoreBottomSheet
import com.android.mcafee.identity.ui.fragments.IdentityFixSuccessFragment
import com.android.mcafee.identity.ui.fragments.IdentityMoniterEmailsListFragment
import com.android.mcafee.identity.ui.fragments.IdentityPrivacyDisclosure
import com.android.mcafee.identity.ui.fragments.IdentityProtectionAddAssetFragment
import com.android.mcafee.identity.ui.fragments.IdentitySettingDetailsFragment
import com.android.mcafee.identity.ui.fragments.IdentitySettingsFragment
import com.android.mcafee.identity.ui.fragments.IdentityTextNotificationBottomSheet
import com.android.mcafee.identity.ui.fragments.NotificationPermissionSetupScreen
import com.android.mcafee.identity.ui.fragments.OnBoardingDWClean
import com.android.mcafee.identity.ui.fragments.OnBoardingDWTrouble
import com.android.mcafee.identity.ui.fragments.OnBoardingDWVerificationFragment
import com.android.mcafee.identity.ui.fragments.OnBoardingMonitoredEmailFragment
import com.android.mcafee.identity.ui.fragments.OtpVerificationBottomSheet
import com.android.mcafee.identity.ui.fragments.PhoneNumberVerificationBottomSheet
import com.android.mcafee.identity.ui.fragments.RemoveAssetBottomSheet
import com.android.mcafee.identity.ui.fragments.RemoveItemBottomSheet
import com.android.mcafee.identity.ui.fragments.ResolvedBreachDetailsBottomSheet
import com.android.mcafee.identity.ui.fragments.StrongPasswordTipsBottomSheet
import com.android.mcafee.identity.ui.north_star.fragments.NorthStarDWMUnlockIntroFragment
import com.android.mcafee.identity.ui.north_star.fragments.NorthStarDWSInfoFragment
import com.android.mcafee.identity.ui.north_star.fragments.NorthStarDWSIntroductionFragment
import com.android.mcafee.identity.ui.north_star.fragments.NorthStarDwsBreachCountProgressFragment
import com.android.mcafee.identity.ui.north_star.fragments.NorthStarOnBoardingDWSVerificationFragment
import com.android.mcafee.identity.ui.north_star.fragments.NorthStarOtpVerificationBottomSheet

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The class is abstract and never instantiated, because Dagger reads only the annotations and
 * return types at compile time. To make a new fragment injectable, add one method here with that
 * fragment as the return type. A fragment with no entry in any installed module fails at runtime
 * when it requests injection, since no factory is found for its class.
 */
@Module
abstract class DWSFragmentModule {
    /**
     * The method name has no effect on the binding. Only the return type becomes the map key, so
     * this entry serves DWSMainFragment even though the name says otherwise.
     */
    @ContributesAndroidInjector
    abstract fun contributePersonalInfoMonitorFragment(): DWSMainFragment

    /**
     * No scope annotation is given, so each injected fragment instance gets its own subcomponent,
     * and any unscoped dependency is created fresh for it.
     */
    @ContributesAndroidInjector
    abstract fun contributeAddIdentityBottomSheet(): AddIdentityBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeRemoveAssetBottomSheet(): RemoveAssetBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeRemoveItemBottomSheet(): RemoveItemBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeDWSAddPhoneNumberBottomSheet(): DWSAddPhoneNumberBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeStrongPasswordTipsBottomSheet(): StrongPasswordTipsBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeBreachesEmailsListBottomSheet(): BreachesEmailsListBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeIdentityBreachDetailFragment(): IdentityBreachDetailFragment

    /**
     * Bottom sheets are registered the same way as full screens, because dagger.android keys every
     * entry purely by the returned class.
     */
    @ContributesAndroidInjector
    abstract fun contributeIdentityBreachLearnMoreBottomSheet(): IdentityBreachLearnMoreBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeResolvedBreachDetailsBottomSheet(): ResolvedBreachDetailsBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeIdentitySettingDetailsFragment(): IdentitySettingDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeIdentitySettingsFragment(): IdentitySettingsFragment

    @ContributesAndroidInjector
    abstract fun contributeIdentityBreachFragment(): IdentityBreachFragment

    @ContributesAndroidInjector
    abstract fun contributeIdentityBreachGroupDetailFragment(): IdentityBreachGroupDetailFragment

    /**
     * The name and type differ here too. The key is AddPhoneNumberFragment, which is a separate
     * class from the DWSAddPhoneNumberBottomSheet entry above and needs its own line.
     */
    @ContributesAndroidInjector
    abstract fun contributeIdentityAddPhoneNumberFragment(): AddPhoneNumberFragment

    @ContributesAndroidInjector
    abstract fun contributeIdentityAddPhoneNumberSuccessBottomSheet(): IdentityAddPhoneNumberSuccessBottomSheet

    @ContributesAndroidInjector
    abstract fun contributePhoneNumberVerificationBottomSheet(): PhoneNumberVerificationBottomSheet

    /**
     * OtpVerificationBottomSheet and the North Star variant registered further down are different
     * classes, so each must be listed. Registering one does not cover the other.
     */
    @ContributesAndroidInjector
    abstract fun contributeOtpVerificationBottomSheet(): OtpVerificationBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeAddEmailBottomSheet(): AddEmailBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeOnBoardingDWVerificationFragment(): OnBoardingDWVerificationFragment

    @ContributesAndroidInjector
    abstract fun contributeOnBoardingMonitoredEmailFragment(): OnBoardingMonitoredEmailFragment

    @ContributesAndroidInjector
    abstract fun contributeDWSBreachCountProgressFragment(): DWSBreachCountScanProgressFragment

    /**
     * The count-scan progress screen exists in a standard form and a North Star form, and each is
     * keyed separately. A given type may appear only once across all installed modules; otherwise
     * Dagger reports a duplicate map key at compile time.
     */
    @ContributesAndroidInjector
    abstract fun contributeNorthStarDwsBreachCountProgressFragment(): NorthStarDwsBreachCountProgressFragment

    @ContributesAndroidInjector
    abstract fun contributeDWSBreachesScanProgressFragment(): DWSBreachesScanProgressFragment

    @ContributesAndroidInjector
    abstract fun contributeOnBoardingDWClean(): OnBoardingDWClean

    @ContributesAndroidInjector
    abstract fun contributeOnBoardingDWTrouble(): OnBoardingDWTrouble

    @ContributesAndroidInjector
    abstract fun contributeIdentityAssetBreachFoundFragment(): AssetBreachFoundFragment

    @ContributesAndroidInjector
    abstract fun contributeIdentityMoniterEmailsListFragment(): IdentityMoniterEmailsListFragment

    @ContributesAndroidInjector
    abstract fun contributeDWSIntroductionFragment(): DWSIntroductionFragment

    @ContributesAndroidInjector
    abstract fun contributeNorthStarDWSIntroductionFragment(): NorthStarDWSIntroductionFragment

    @ContributesAndroidInjector
    abstract fun contributeIDPSPlusFragment(): IDPSPlusFragment

    @ContributesAndroidInjector
    abstract fun contributeDWSAccountSuccessFragment(): DWSAccountSuccessFragment

    @ContributesAndroidInjector
    abstract fun contributeNorthStarOnBoardingDWSVerificationFragment(): NorthStarOnBoardingDWSVerificationFragment

    @ContributesAndroidInjector
    abstract fun contributeNorthStarDWSInfoFragment(): NorthStarDWSInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeDWSInfoFragment(): DWSInfoFragment

    /**
     * This entry is registered under IdentityProtectionAddAssetFragment despite the method name.
     * Renaming the method is harmless, but changing the return type changes which screen can be
     * injected.
     */
    @ContributesAndroidInjector
    abstract fun contributeIdentityProtectionFragment(): IdentityProtectionAddAssetFragment

    /**
     * This screen lives in the notificationsSettings package rather than ui.fragments. Its package
     * has no bearing on whether it can be injected; only this entry does.
     */
    @ContributesAndroidInjector
    abstract fun contributeIdentityNotificationsSettings(): IdentityProtectionNotificationsSettings

    @ContributesAndroidInjector
    abstract fun contributeNotificationPermissionSetupScreen(): NotificationPermissionSetupScreen

    @ContributesAndroidInjector
    abstract fun contributeDWSDecisionFragment(): DWSDecisionFragment

    @ContributesAndroidInjector
    abstract fun contributeChangePasswordHelpFragment(): ChangePasswordHelpFragment

    @ContributesAndroidInjector
    abstract fun contributeDWSMoreHelpFragment(): DWSMoreHelpFragment

    @ContributesAndroidInjector
    abstract fun contributeIdentityFixSuccessFragment(): IdentityFixSuccessFragment

    @ContributesAndroidInjector
    abstract fun contributeIdentityPrivacyDisclosure(): IdentityPrivacyDisclosure

    @ContributesAndroidInjector
    abstract fun contributeNorthStarDWMUnlockIntroFragment(): NorthStarDWMUnlockIntroFragment

    /**
     * The generated subcomponent injects members only. The fragment itself is still created by the
     * Android fragment framework, not by Dagger.
     */
    @ContributesAndroidInjector
    abstract fun contributeBreachHashPwdInfoBottomSheet(): BreachHashPwdInfoBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeNorthStarOtpVerificationBottomSheet(): NorthStarOtpVerificationBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeIdentityTextNotificationBottomSheet(): IdentityTextNotificationBottomSheet

    /**
     * Order within the module carries no meaning for Dagger, so new entries can be added anywhere
     * in the class.
     */
    @ContributesAndroidInjector
    abstract fun contributeSurveyFragment(): SurveyFragment
}

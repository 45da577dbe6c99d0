/*
 * Declares the application-wide Dagger dependency graph that wires the app's feature modules
 * together. Dagger generates an implementation of the interface below from the module list.
 * Startup code creates it through the nested Builder, which must receive the Application before
 * build(). Once built, the graph is used in three ways. Zero-argument accessors hand out child
 * graphs per feature area. The many inject overloads fill @Inject members of objects that already
 * exist. Bindings scoped @Singleton are cached inside the one built instance and shared by every
 * child graph and injected object that uses it.
 */
package com.android.mcafee.dagger

import android.app.Application

import com.android.fw.dagger.SecurityModule
import com.android.fw.storage.dagger.StorageModule
import com.android.mcafee.abtest.split.dagger.SplitABTestComponent
import com.android.mcafee.action.ActionDownloadDynamicBranding
import com.android.mcafee.action.ActionDynamicBrandingSuccess
import com.android.mcafee.action.ActionLogoutAppStates
import com.android.mcafee.action.ActionLogoutOnSubscriptionSync
import com.android.mcafee.action.ActionResumeDebugMonitoring
import com.android.mcafee.action.ActionRetryAnomousToken
import com.android.mcafee.action.DisableAdvancePlusSplitTreatmentAction
import com.android.mcafee.action.LaunchFeedbackScreenAction
import com.android.mcafee.action.LaunchOnBoardingAction
import com.android.mcafee.action.LaunchVSMCelebrationAction
import com.android.mcafee.action.LaunchVSMMainScanAction
import com.android.mcafee.action.PlanComparisonPurchaseCompletionAction
import com.android.mcafee.action.appsflyer.ActionAFEulaAccepted
import com.android.mcafee.action.appsflyer.ActionAFRegistrationSuccess
import com.android.mcafee.action.appsflyer.ActionSetAppsFlyerCustomerID
import com.android.mcafee.activation.dagger.ActivationComponent
import com.android.mcafee.activation.dagger.ActivationFragmentModule
import com.android.mcafee.activation.dagger.ActivationViewModelModule
import com.android.mcafee.activation.storage.dagger.ModuleStateManagerModule
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.app.PostRegistrationSetupAction
import com.android.mcafee.app.UserAttributeTokenSuccessAction
import com.android.mcafee.app.bus.actions.LogoutAction
import com.android.mcafee.chain.common.actions.AnonymousTokenFetchFailed
import com.android.mcafee.chain.common.actions.AnonymousTokenFetchSuccess
import com.android.mcafee.chains.actions.ActionCSPInitFailed
import com.android.mcafee.chains.actions.ActionCSPInitSuccess
import com.android.mcafee.chains.actions.ActionGAFetchResponse
import com.android.mcafee.chains.actions.ActionMigrationFailed
import com.android.mcafee.chains.actions.ActionMigrationNotRequired
import com.android.mcafee.chains.actions.ActionMigrationSuccess
import com.android.mcafee.chains.actions.ActionPFSyncFailed
import com.android.mcafee.chains.actions.ActionPFSyncSuccess
import com.android.mcafee.chains.actions.InitializeFailed
import com.android.mcafee.chains.actions.InitializeSuccess
import com.android.mcafee.chains.actions.PreInitFailed
import com.android.mcafee.chains.actions.PreInitSuccess
import com.android.mcafee.chains.actions.SplitInitFailed
import com.android.mcafee.chains.actions.SplitInitSuccess
import com.android.mcafee.chains.onboarding.impl.BackgroundUpgradeFlowChain
import com.android.mcafee.chains.onboarding.impl.EulaCheckGuardChain
import com.android.mcafee.chains.onboarding.impl.InternetConnectivityCheckChain
import com.android.mcafee.chains.onboarding.impl.LoadStaticConfigChain
import com.android.mcafee.chains.onboarding.impl.MigrateFlowGuardChain
import com.android.mcafee.dashboard.action.ActionLoadDashboardBuilders
import com.android.mcafee.debug.monitor.dagger.DebugComponent
import com.android.mcafee.devicesync.dagger.DeviceSyncModule
import com.android.mcafee.entitlement.dagger.EntitlementModule
import com.android.mcafee.feature.actions.ActionCheckDeviceRootedCompleted
import com.android.mcafee.features.dagger.FeaturesModule
import com.android.mcafee.feedback.dragger.FeedbackFragmentModule
import com.android.mcafee.feedback.dragger.FeedbackViewModelModule
import com.android.mcafee.firebase.dagger.FirebaseModule
import com.android.mcafee.identity.dagger.DWSFragmentModule
import com.android.mcafee.identity.dagger.DWSViewModelModule
import com.android.mcafee.identity.dagger.IdentityComponent
import com.android.mcafee.identity.providers.dagger.ConfigProviderModule
import com.android.mcafee.ledger.dagger.LedgerManagerModule
import com.android.mcafee.navigation.LaunchActivationScreenAction
import com.android.mcafee.navigation.LaunchPlanComparisonScreenAction
import com.android.mcafee.navigation.north_star.NorthStarLaunchActivationScreenAction
import com.android.mcafee.network.fw.dagger.NetworkManagerModule
import com.android.mcafee.network.fw.dagger.NetworkModule
import com.android.mcafee.ngm.dagger.NGMMessagingComponent
import com.android.mcafee.notification.dagger.AppNotificationModule
import com.android.mcafee.notificationRoomStorage.dagger.NotificationManagerModule
import com.android.mcafee.onboarding.ActionInitializeFeatures
import com.android.mcafee.onboarding.ActionOnboardFeatures
import com.android.mcafee.orchestration.actions.ActionOnBoardingOrchestrationRequested
import com.android.mcafee.orchestration.actions.ActionOnBoardingOrchestrationTriggered
import com.android.mcafee.orchestration.actions.ActionSetupOnMigrationFlowAV
import com.android.mcafee.orchestration.onboarding.BackgroundMMSToM1AUpgradeOrchestrator
import com.android.mcafee.productsettings.dagger.ProductSettingsModule
import com.android.mcafee.providers.dagger.ConfigManagerModule
import com.android.mcafee.pscore.dagger.PScoreMessagingComponent
import com.android.mcafee.pscoreui.dagger.ProtectionScoreFragmentModule
import com.android.mcafee.pscoreui.dagger.ProtectionScoreViewModelModule
import com.android.mcafee.purchase.dagger.PurchaseModule
import com.android.mcafee.receivers.PPSBootCompleteBroadcastReceiver
import com.android.mcafee.service.dagger.McServiceInvokeHandlerModule
import com.android.mcafee.service.dagger.RealTimeFeatureRequestHandlerModule
import com.android.mcafee.service.dagger.RealTimeFeatureResolverModule
import com.android.mcafee.servicediscovery.dagger.ServiceDiscoveryModule
import com.android.mcafee.smb.dagger.SMBComponent
import com.android.mcafee.subscription.dagger.SubscriptionModule
import com.android.mcafee.time.dagger.TimeModule
import com.android.mcafee.ui.dashboard.action.ActionPdcGetScanResultFetchStatus
import com.android.mcafee.ui.dashboard.action.ActionPdcPDCEntitleSyncSuccess
import com.android.mcafee.ui.dashboard.action.ActionPdcScanFailedFetchStatus
import com.android.mcafee.ui.dashboard.action.AddOpenWifiCardAction
import com.android.mcafee.ui.dashboard.action.BreachPrimaryEmailVerifiedAction
import com.android.mcafee.ui.dashboard.action.BreachesCardAction
import com.android.mcafee.ui.dashboard.action.DwsScanNotDoneAction
import com.android.mcafee.ui.dashboard.action.LocationPermissionCardAction
import com.android.mcafee.ui.dashboard.action.OnPhoneNumberAddedAction
import com.android.mcafee.ui.dashboard.action.RemoveOpenWifiCardAction
import com.android.mcafee.ui.dashboard.dagger.DashboardModule
import com.android.mcafee.ui.dashboard.ruleengine.InitializeRuleEnginePropertiesAction
import com.android.mcafee.ui.dashboard.ruleengine.actions.AddSecureWifiCardAction
import com.android.mcafee.ui.dashboard.ruleengine.actions.AddUnsafeWifiCardAction
import com.android.mcafee.ui.dashboard.ruleengine.actions.RemoveSecureWifiCardAction
import com.android.mcafee.ui.dashboard.ruleengine.actions.RemoveUnsafeWifiCardAction
import com.android.mcafee.ui.framework.action.ActionRefreshToken
import com.android.mcafee.ui.framework.dagger.ViewModelModule
import com.android.mcafee.ui.onboarding.navigation.action.OnBoardingMoveToNextScreenAction
import com.android.mcafee.ui.onboarding.navigation.action.OnBoardingMoveToNextScreenEx1Action
import com.android.mcafee.upgrade.action.ActionAppUpgradeMoEUpdate
import com.android.mcafee.upgrade.action.ActionAppUpgraded
import com.android.mcafee.upgrade.dagger.UpgradeComponent
import com.android.mcafee.upgrade.dagger.UpgradeModule
import com.android.mcafee.usermanagement.dagger.UserManagementComponent
import com.android.mcafee.usermanagement.dagger.UserManagementFragmentModule
import com.android.mcafee.usermanagement.dagger.UserManagementViewModule
import com.zenrivio.android.analytics.dagger.AnalyticsComponent
import com.zenrivio.billingui.dagger.BillingUIFragmentModule
import com.zenrivio.billingui.dagger.BillingUIViewModelModule
import com.zenrivio.creditmonitoring.dagger.CMComponent
import com.zenrivio.creditmonitoring.dagger.CMFragmentModule
import com.zenrivio.creditmonitoring.dagger.CMUIComponent
import com.zenrivio.creditmonitoring.dagger.CMViewModelModule
import com.zenrivio.csp.dagger.CSPComponent
import com.zenrivio.dagger.BillingComponent
import com.zenrivio.dws.dagger.DWSComponent
import com.zenrivio.financialtrasactionmonitoring.dagger.FTMComponent
import com.zenrivio.financialtrasactionmonitoring.dagger.FTMFragmentModule
import com.zenrivio.financialtrasactionmonitoring.dagger.FTMUIComponent
import com.zenrivio.financialtrasactionmonitoring.dagger.FTMViewModelModule
import com.zenrivio.ga.dagger.GAComponent
import com.zenrivio.ga.dagger.GAManagerModule
import com.zenrivio.homeprotection.dagger.HomeProtectionUIFragmentModule
import com.zenrivio.homeprotection.dagger.HomeProtectionUIViewModelModule
import com.zenrivio.homeprotection.dagger.SHPUIComponent
import com.zenrivio.homeprotection.dagger.ShpComponent
import com.zenrivio.homeprotection.dagger.ShpModule
import com.zenrivio.identityinsurancerestoration.dagger.InsuranceRestorationUIComponent
import com.zenrivio.identityinsurancerestoration.dagger.InsuranceRestorationUIFragmentModule
import com.zenrivio.identityinsurancerestoration.dagger.InsuranceRestorationViewModelModule
import com.zenrivio.ispsdk.dagger.ISPSDKModule
import com.zenrivio.notification.dagger.NotificationComponent
import com.zenrivio.notification.dagger.NotificationFragmentModule
import com.zenrivio.oauth.cloudservice.auth0customclaims.dagger.Auth0CustomClaimsModule
import com.zenrivio.oauth.cloudservice.eulatoken.dagger.EulaTokenServiceImplModule
import com.zenrivio.oauth.cloudservice.eulatoken.dagger.EulaTokenServiceModule
import com.zenrivio.oauth.cloudservice.refreshtoken.dagger.RefreshTokenServiceImplModule
import com.zenrivio.oauth.cloudservice.refreshtoken.dagger.RefreshTokenServiceModule
import com.zenrivio.oauth.dagger.AccessTokenProviderModule
import com.zenrivio.oauth.dagger.OauthComponent
import com.zenrivio.oauth.providers.dagger.OauthConfigProviderModule
import com.zenrivio.onboarding.scan.dagger.OnboardUIFragmentModule
import com.zenrivio.onboarding.scan.dagger.OnboardViewModelModule
import com.zenrivio.parental.dagger.ParentalControlsUIAdapterModule
import com.zenrivio.parental.dagger.ParentalControlsUIFragmentModule
import com.zenrivio.parental.dagger.ParentalControlsUIViewModelModule
import com.zenrivio.parental.networkservice.dagger.ParentalControlsComponent
import com.zenrivio.parental.networkservice.dagger.ParentalControlsModule
import com.zenrivio.pdc.dagger.PDCComponent
import com.zenrivio.pdc.dagger.PDCManagerModule
import com.zenrivio.pdc.ui.dagger.PDCUIComponent
import com.zenrivio.pdc.ui.dagger.PDCUIFragmentModule
import com.zenrivio.pdc.ui.dagger.PDCUIManagerModule
import com.zenrivio.pdc.ui.dagger.PDCViewModelModule
import com.zenrivio.pps.push_notification.dagger.PushNotificationComponent
import com.zenrivio.pps.settings.dagger.SettingsComponent
import com.zenrivio.rootdetector.dagger.RootDetectorComponent
import com.zenrivio.rootdetector.dagger.RootDetectorProviderModule
import com.zenrivio.safebrowsing.dagger.SBComponent
import com.zenrivio.safebrowsing.dagger.SBFragmentModule
import com.zenrivio.safebrowsing.dagger.SBUIComponent
import com.zenrivio.safebrowsing.dagger.SBUIFragmentModule
import com.zenrivio.safebrowsing.dagger.SBUIViewModelModule
import com.zenrivio.safebrowsing.dagger.SBViewModelModule
import com.zenrivio.safewifi.ui.dagger.WifiRoomModule
import com.zenrivio.safewifi.ui.dagger.WifiUIFragmentModule
import com.zenrivio.safewifi.ui.dagger.WifiUiComponent
import com.zenrivio.safewifi.ui.dagger.WifiViewModelModule
import com.zenrivio.scheduler.dagger.ScheduleManagerModule
import com.zenrivio.scheduler.dagger.SchedulerComponent
import com.zenrivio.vpn.dagger.FetchInstalledAppsManagerModule
import com.zenrivio.vpn.dagger.VPNManagerUIModule
import com.zenrivio.vpn.dagger.VpnComponent
import com.zenrivio.vpn.ui.dagger.VpnUIComponent
import com.zenrivio.vpn.ui.dagger.VpnUiFragmentModule
import com.zenrivio.vpn.ui.dagger.VpnViewModelModule
import com.zenrivio.vsm.dagger.VSMComponent
import com.zenrivio.vsm.dagger.VSMManagerModule
import com.zenrivio.vsm.ui.dagger.VSMUIComponent
import com.zenrivio.vsm.ui.dagger.VSMUIManagerModule
import com.zenrivio.vsm.ui.dagger.VSMUiFragmentModule
import com.zenrivio.vsm.ui.dagger.VSMViewModelModule
import com.zenrivio.wifi.dagger.WifiComponent
import com.zenrivio.wifi.dagger.WifiSafelistModule
import com.zenrivio.wifi.dagger.WifiStateDispatcherModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Component(
    modules = [
        NetworkModule::class,
        StorageModule::class,
        FeaturesModule::class,
        FirebaseModule::class,
        ServiceDiscoveryModule::class,
        SubscriptionModule::class,
        EntitlementModule::class,
        DeviceSyncModule::class,
        ProductSettingsModule::class,
        SecurityModule::class,
        ActivityModule::class,
        ViewModelModule::class,
        FragmentModule::class,
        ConfigManagerModule::class,
        McServiceInvokeHandlerModule::class,
        LedgerManagerModule::class,
        NotificationManagerModule::class,
        ActivationFragmentModule::class,
        ActivationViewModelModule::class,
        ProtectionScoreFragmentModule::class,
        ProtectionScoreViewModelModule::class,
        ParentalControlsUIViewModelModule::class,
        ParentalControlsUIAdapterModule::class,
        ParentalControlsUIFragmentModule::class,
        HomeProtectionUIFragmentModule::class,
        HomeProtectionUIViewModelModule::class,
        DWSFragmentModule::class,
        DWSViewModelModule::class,
        CMFragmentModule::class,
        CMViewModelModule::class,
        AccessTokenProviderModule::class,
        EulaTokenServiceModule::class,
        EulaTokenServiceImplModule::class,
        ParentalControlsModule::class,
        ShpModule::class,
        ViewModelModule::class,
        OauthConfigProviderModule::class,
        RefreshTokenServiceImplModule::class,
        RefreshTokenServiceModule::class,
        AndroidSupportInjectionModule::class,
        AppNotificationModule::class,
        WifiRoomModule::class,
        VPNManagerUIModule::class,
        FetchInstalledAppsManagerModule::class,
        VpnUiFragmentModule::class,
        WifiStateDispatcherModule::class,
        DashboardModule::class,
        VpnViewModelModule::class,
        UserManagementFragmentModule::class,
        NotificationFragmentModule::class,
        UserManagementViewModule::class,
        VSMManagerModule::class,
        PDCManagerModule::class,
        SBFragmentModule::class,
        LoggerModule::class,
        DashboardManagerModule::class,
        BackgroundInitModule::class,
        OrchestrationModule::class,
        VSMViewModelModule::class,
        VSMUiFragmentModule::class,
        VSMUIManagerModule::class,
        PDCViewModelModule::class,
        PDCUIFragmentModule::class,
        PDCUIManagerModule::class,
        SBViewModelModule::class,
        SBUIFragmentModule::class,
        SBUIViewModelModule::class,
        ScheduleManagerModule::class,
        BillingUIViewModelModule::class,
        BillingUIFragmentModule::class,
        PurchaseModule::class,
        ISPSDKModule::class,
        WifiUIFragmentModule::class,
        WifiViewModelModule::class,
        ModuleStateManagerModule::class,
        OnboardUIFragmentModule::class,
        OnboardViewModelModule::class,
        GAManagerModule::class,
        UpgradeModule::class,
        RootDetectorProviderModule::class,
        ConfigProviderModule::class,
        Auth0CustomClaimsModule::class,
        TimeModule::class,
        WifiSafelistModule::class,
        NetworkManagerModule::class,
        InsuranceRestorationUIFragmentModule::class,
        InsuranceRestorationViewModelModule::class,
        FTMFragmentModule::class,
        FTMViewModelModule::class,
        FeedbackViewModelModule::class,
        FeedbackFragmentModule::class,
        PPSForegroundServiceModule::class,
        RealTimeFeatureResolverModule::class,
        RealTimeFeatureRequestHandlerModule::class
    ]
)
@Singleton
interface AppComponents {

    // The generated builder is the only way to create this graph, and the calls must happen in
    // order: application() first, then build(). The builder is a separate object from the graph.
    // Setter calls on it have no effect on any graph already built.
    @Component.Builder
    interface Builder {
        /**
         * The passed Application becomes an injectable binding for the whole graph and for every
         * child graph, with no module needed to provide it. Because it is bound here, a module
         * that also provided Application would be a duplicate binding and fail the build. The
         * setter returns the same builder so the calls can be chained.
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponents
    }

    // Members injection: Dagger sets the @Inject fields and calls the @Inject methods of the given
    // object, using only the members declared on the parameter's type and its supertypes. A
    // subclass passed here would not get its own extra @Inject members filled. Until this call
    // runs, those members stay unset on the object.
    fun inject(appController: BaseApplicationWithDagger)

    /**
     * Injection point for all the activation actions.
     */
    fun eulaActionComponent(): ActivationComponent

    // For each zero-argument method like this one, Dagger generates a body. When the return type
    // is a @Subcomponent, the method builds a child graph that can also use every binding of this
    // graph. For any other return type, it returns the bound instance, which then needs a binding
    // here.
    fun shpComponent(): ShpComponent

    fun vpnComponent(): VpnComponent

    fun cspComponent(): CSPComponent

    // Having no parameters means every module of the returned child must be creatable without
    // arguments. A child module that needs constructor arguments would force this method to take
    // that module as a parameter.
    fun oauthComponent(): OauthComponent

    fun cmComponent(): CMComponent

    fun cmUIComponent(): CMUIComponent

    fun pScoreMessagingComponent(): PScoreMessagingComponent

    // For a subcomponent return type, each call creates a new child instance. Objects scoped to
    // the child are therefore not shared between two calls; only the bindings held by this parent
    // are.
    fun dwsComponent(): DWSComponent

    fun ftmComponent(): FTMComponent

    fun ftmUIComponent(): FTMUIComponent

    fun settingsComponent(): SettingsComponent

    fun shpUIComponent(): SHPUIComponent

    fun vpnUIComponent(): VpnUIComponent

    fun rootDetectorComponent(): RootDetectorComponent

    fun schedulerComponent(): SchedulerComponent

    // Callers that need the same child-scoped objects across several uses must keep the returned
    // instance rather than calling the accessor again.
    fun billingComponent(): BillingComponent

    fun parentalControlsComponent(): ParentalControlsComponent

    fun wifiComponent(): WifiComponent

    fun gaComponent(): GAComponent

    fun ngmMessagingComponent(): NGMMessagingComponent

    fun upgradeComponent(): UpgradeComponent

    fun analyticsComponent(): AnalyticsComponent

    fun notificationComponent(): NotificationComponent

    // Unlike most return types here, this type is not imported, so it resolves from this package.
    // The same accessor rules apply: it is either a child graph or a type this graph binds.
    fun appBusinessComponent(): AppBusinessComponent

    /** [vsmUIComponent] returns the component for VSM module ui */
    fun vsmUIComponent(): VSMUIComponent

    /** [vsmComponent] returns the component for VSM module */
    fun vsmComponent(): VSMComponent

    fun pdcComponent(): PDCComponent

    fun pdcUIComponent(): PDCUIComponent

    fun sbComponent(): SBComponent

    fun sbUIComponent(): SBUIComponent

    fun wifiUiComponent(): WifiUiComponent

    // Also resolved from this package, with the same accessor rules. Any binding its child graph
    // requests and does not itself provide must come from the modules listed above.
    fun frameworkComponent(): FrameworkComponent

    fun userManagementComponent(): UserManagementComponent

    fun insuranceRestorationUIComponent(): InsuranceRestorationUIComponent

    // Child graphs inherit access to the parent's @Singleton instances. A singleton object reached
    // through this accessor is therefore the same object that the other accessors and inject
    // methods see.
    fun splitABTestComponent(): SplitABTestComponent

    fun debugComponent(): DebugComponent

    fun smbComponent(): SMBComponent

    fun pushNotificationComponent(): PushNotificationComponent

    // Last of the accessors. Each new feature graph needs a method of this shape here before code
    // holding this component can reach it.
    fun identityComponent(): IdentityComponent

    // Dagger tells the inject overloads apart only by parameter type. Each class that needs its
    // members filled requires its own overload, and two overloads with the same parameter type
    // would not compile. The object's @Inject fields must not be private, and every dependency
    // they request must be bound in this graph, or the build fails.
    fun inject(tokenSuccessAttributes: UserAttributeTokenSuccessAction)
    fun inject(postRegistrationSetupAction: PostRegistrationSetupAction)
    fun inject(actionDynamicBrandingSuccess: ActionDynamicBrandingSuccess)
    fun inject(actionDownloadDynamicBranding: ActionDownloadDynamicBranding)
    // Same members-injection rule as the other overloads: only @Inject members declared on
    // LogoutAction and its supertypes are filled, and only when a caller passes an existing
    // instance to this method.
    fun inject(logoutAction: LogoutAction)
    fun inject(actionSetAppsFlyerCustomerID: ActionSetAppsFlyerCustomerID)
    fun inject(actionLogoutAppStates: ActionLogoutAppStates)
    fun inject(actionRetryAnomousToken: ActionRetryAnomousToken)
    fun inject(actionAFRegistrationSuccess: ActionAFRegistrationSuccess)
    fun inject(actionAFEulaAccepted: ActionAFEulaAccepted)
    fun inject(actionLaunchVSMMainScanAction: LaunchVSMMainScanAction)
    fun inject(actionVSMCelebrationAction: LaunchVSMCelebrationAction)
    // Nothing in this interface calls these methods. Each one is a hook, and the object's @Inject
    // members stay unset until some caller passes the instance in.
    fun inject(actionLaunchOnBoardingAction: LaunchOnBoardingAction)
    fun inject(launchFeedbackScreenAction: LaunchFeedbackScreenAction)
    fun inject(actionLogoutOnSubscriptionSync: ActionLogoutOnSubscriptionSync)
    fun inject(disableAdvancePlusSplitTreatmentAction: DisableAdvancePlusSplitTreatmentAction)
    // Unscoped dependencies are resolved again on every call. Injecting the same object twice
    // therefore replaces its unscoped fields with new instances, while @Singleton ones stay the
    // same.
    fun inject(anonymousTokenFetchFailed: AnonymousTokenFetchFailed)
    fun inject(anonymousTokenFetchSuccess: AnonymousTokenFetchSuccess)
    fun inject(actionOnBoardingOrchestrationTriggered: ActionOnBoardingOrchestrationTriggered)
    fun inject(actionOnBoardingOrchestrationRequested: ActionOnBoardingOrchestrationRequested)

    // The success and failure variants are separate overloads because each declared parameter type
    // gets its own generated injector. One overload taking a shared supertype would skip members
    // declared only on the subtype.
    fun inject(splitInitSuccess: SplitInitSuccess)
    fun inject(splitInitFailed: SplitInitFailed)
    fun inject(planComparisonPurchaseCompletionAction: PlanComparisonPurchaseCompletionAction)
    // Chain classes use the same mechanism as the action classes. Their dependencies come from the
    // modules listed on this component.
    fun inject(internetConnectivityCheckChain: InternetConnectivityCheckChain)
    fun inject(actionCheckDeviceRootedCompleted: ActionCheckDeviceRootedCompleted)
    fun inject(loadStaticConfigChain: LoadStaticConfigChain)
    fun inject(backgroundUpgradeFlowChain: BackgroundUpgradeFlowChain)
    fun inject(migrateFlowGuardChain: MigrateFlowGuardChain)
    fun inject(eulaCheckGuardChain: EulaCheckGuardChain)
    fun inject(resumeDebugMonitoring: ActionResumeDebugMonitoring)
    fun inject(actionInitializeFeatures: ActionInitializeFeatures)
    fun inject(actionOnboardFeatures: ActionOnboardFeatures)
    // As with the other overloads, a member that the class reads before this method has run is
    // still unset at that point.
    fun inject(preInitSuccess: PreInitSuccess)
    fun inject(preInitFailed: PreInitFailed)
    fun inject(initializeSuccess: InitializeSuccess)
    fun inject(initializeFailed: InitializeFailed)
    // An overload for a type that declares no @Inject members is still accepted. Its generated
    // injector then has nothing to set.
    fun inject(actionLoadDashboardBuilders: ActionLoadDashboardBuilders)
    fun inject(actionAppUpgradeMoEUpdate: ActionAppUpgradeMoEUpdate)
    fun inject(actionAppUpgraded: ActionAppUpgraded)
    fun inject(locationPermissionCardAction: LocationPermissionCardAction)
    fun inject(initializeRuleEnginePropertiesAction: InitializeRuleEnginePropertiesAction)
    fun inject(actionMigrationFailed: ActionMigrationFailed)
    fun inject(actionMigrationSuccess: ActionMigrationSuccess)
    fun inject(actionMigrationNotRequired: ActionMigrationNotRequired)
    // The parameter's static type decides which members are injected. Passing an instance typed as
    // a supertype resolves to whichever overload matches that supertype, if one exists.
    fun inject(actionCSPInitSuccess: ActionCSPInitSuccess)
    fun inject(actionCSPInitFailed: ActionCSPInitFailed)
    fun inject(actionGAFetchResponse: ActionGAFetchResponse)
    fun inject(breachesCardAction: BreachesCardAction)
    fun inject(dwsScanNotDoneAction: DwsScanNotDoneAction)
    fun inject(onPhoneNumberAddedAction: OnPhoneNumberAddedAction)
    fun inject(breachPrimaryEmailVerifiedAction: BreachPrimaryEmailVerifiedAction)
    // The two screen-launch overloads below this one are separate types and each needs its own
    // entry.
    fun inject(launchActivationScreenAction: LaunchActivationScreenAction)
    fun inject(launchPlanComparisonScreenAction: LaunchPlanComparisonScreenAction)
    fun inject(northStarLaunchActivationScreenAction: NorthStarLaunchActivationScreenAction)
    fun inject(actionPFSyncSuccess: ActionPFSyncSuccess)
    fun inject(actionPFSyncFailed: ActionPFSyncFailed)
    fun inject(actionSetupOnMigrationFlowAV: ActionSetupOnMigrationFlowAV)
    // Objects from this package are injected through the same component instance, so they share
    // its singleton objects with the action classes above.
    fun inject(backgroundMMSToM1AUpgradeOrchestrator: BackgroundMMSToM1AUpgradeOrchestrator)
    // The receiver's @Inject members are filled only when its own code or another caller passes it
    // here. Without that call, its injected members are never set.
    fun inject(ppsBootCompleteBroadcastReceiver: PPSBootCompleteBroadcastReceiver)
    fun inject(actionPdcGetScanResultFetchStatus: ActionPdcGetScanResultFetchStatus)
    fun inject(actionPdcPDCEntitleSyncSuccess: ActionPdcPDCEntitleSyncSuccess)
    fun inject(actionPdcScanFailedFetchStatus: ActionPdcScanFailedFetchStatus)
    // The add and remove card actions are six distinct types. Each pair has separate overloads,
    // and a new card action type needs a matching new overload.
    fun inject(addOpenWifiCardAction: AddOpenWifiCardAction)
    fun inject(removeOpenWifiCardAction: RemoveOpenWifiCardAction)
    fun inject(addSecureWifiCardAction: AddSecureWifiCardAction)
    fun inject(removeSecureWifiCardAction: RemoveSecureWifiCardAction)
    fun inject(addUnsafeWifiCardAction: AddUnsafeWifiCardAction)
    fun inject(removeUnsafeWifiCardAction: RemoveUnsafeWifiCardAction)
    // The rule about parameter types holds here too: only members on ActionRefreshToken and its
    // supertypes are set.
    fun inject(actionRefreshToken: ActionRefreshToken)
    fun inject(onBoardingMoveToNextScreenAction: OnBoardingMoveToNextScreenAction)
    // This is the last overload. Adding a new class to the graph means adding a method of this
    // form. The build then fails unless every dependency the class's @Inject members request is
    // bound in this graph.
    fun inject(onBoardingMoveToNextScreenEx1Action: OnBoardingMoveToNextScreenEx1Action)

}

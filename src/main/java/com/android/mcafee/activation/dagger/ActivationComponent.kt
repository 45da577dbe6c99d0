/*
 * Declares the Dagger subcomponent that gives activation actions, result handlers and dashboard
 * card builders their dependencies through members injection. Its graph is the union of the
 * modules listed in the annotation plus the bindings of the parent component it is created from.
 * Objects bound with ActivationScope live as long as one instance of this component. The objects
 * passed to the inject methods are constructed outside Dagger, so each must be handed to its
 * matching inject method before it reads any injected member. One way to reach an instance is the
 * activationComponent property of ActivationComponentProvider. Dagger checks the whole graph at
 * compile time, so an unbound dependency or a duplicate binding fails the build rather than the
 * run.
 */
package com.android.mcafee.activation.dagger

import com.android.mcafee.activation.DeviceLicenseSync.actions.ActionDeviceLicenseCheckStatus
import com.android.mcafee.activation.DeviceLicenseSync.actions.ActionSyncDeviceLicense
import com.android.mcafee.activation.DeviceLicenseSync.dagger.DeviceLicenseSyncManagerModule
import com.android.mcafee.activation.auth0subscription.action.CreateSubscriptionAction
import com.android.mcafee.activation.auth0subscription.action.EncodedActCodeDecodeAction
import com.android.mcafee.activation.auth0subscription.action.FetchEntitlementStrategyAction
import com.android.mcafee.activation.auth0subscription.action.MoveFakeToRealAction
import com.android.mcafee.activation.auth0subscription.action.SubscriptionListAction
import com.android.mcafee.activation.auth0subscription.action.VerifyActivationCodeAction
import com.android.mcafee.activation.auth0subscription.dagger.Auth0SubscriptionManagerModule
import com.android.mcafee.activation.authstrategy.GetAuthStrategyAction
import com.android.mcafee.activation.authstrategy.dagger.AuthStrategyManagerModule
import com.android.mcafee.activation.claims.SyncClaimsAction
import com.android.mcafee.activation.claims.dagger.ClaimManagerModule
import com.android.mcafee.activation.configuration.action.RemoteConfigSuccessAction
import com.android.mcafee.activation.configuration.action.SyncRemoteConfigAction
import com.android.mcafee.activation.configuration.cloudservice.dagger.ConfigurationServiceModule
import com.android.mcafee.activation.dashboard.cards.DashboardActivationCardBuilderImpl
import com.android.mcafee.activation.dashboard.cards.DashboardSubscriptionCardBuilderImpl
import com.android.mcafee.activation.dashboard.cards.DashboardTitleCardBuilderImpl
import com.android.mcafee.activation.devicesync.actions.ActionSyncDevice
import com.android.mcafee.activation.devicesync.dagger.DeviceSyncManagerModule
import com.android.mcafee.activation.entitlement.actions.SyncEntitlementAction
import com.android.mcafee.activation.entitlement.dagger.EntitlementSyncModule
import com.android.mcafee.activation.eula.action.ActionGetEulaDetails
import com.android.mcafee.activation.eula.action.EulaAcceptedAction
import com.android.mcafee.activation.eula.action.EulaOnRegistrationAction
import com.android.mcafee.activation.eula.action.OnPrefetchCSPTokens
import com.android.mcafee.activation.eula.action.SyncEulaAction
import com.android.mcafee.activation.eula.cloudservicecontext.dagger.EulaContextServiceImplModule
import com.android.mcafee.activation.eula.cloudservicecontext.dagger.EulaContextServiceModule
import com.android.mcafee.activation.eula.cloudserviceeulalink.dagger.EulaGetLinkServiceImplModule
import com.android.mcafee.activation.eula.cloudserviceeulalink.dagger.EulaGetLinkServiceModule
import com.android.mcafee.activation.eula.cloudservicetrack.dagger.TrackEulaServiceImplModule
import com.android.mcafee.activation.eula.cloudservicetrack.dagger.TrackEulaServiceModule
import com.android.mcafee.activation.eula.cloudservicetrackv2.action.TrackEulaAction
import com.android.mcafee.activation.eula.cloudservicetrackv2.dagger.TrackEulaManagerModule
import com.android.mcafee.activation.eula.dagger.EulaRepositoryModule
import com.android.mcafee.activation.featuresmetadata.actions.ActionFeaturesMetadata
import com.android.mcafee.activation.featuresmetadata.dagger.FeaturesMetadataSyncModule
import com.android.mcafee.activation.initialize.actions.ActionInitialize
import com.android.mcafee.activation.initialize.actions.CSPSecurityTokenFetchedForInitialize
import com.android.mcafee.activation.initialize.dagger.InitializeManagerModule
import com.android.mcafee.activation.normalizedeventmap.dagger.ExternalToInternalEventMapConverterModule
import com.android.mcafee.activation.onboarding.action.SendMigrationCompleteAction
import com.android.mcafee.activation.onboarding.action.SendSignInSignUpAnalyticsAction
import com.android.mcafee.activation.pd.SyncPDAction
import com.android.mcafee.activation.pd.action.SendPDAnalyticAction
import com.android.mcafee.activation.pd.dagger.PDManagerModule
import com.android.mcafee.activation.preinitialize.PreIntializeAction
import com.android.mcafee.activation.preinitialize.dagger.PreInitializeManagerModule
import com.android.mcafee.activation.productfeature.FeatureListSyncAction
import com.android.mcafee.activation.productfeature.ProdFeatureSyncAction
import com.android.mcafee.activation.productfeature.action.ActionPFCatalogueEventCheck
import com.android.mcafee.activation.productfeature.action.ActionProductFeatureWithFeatureCode
import com.android.mcafee.activation.productfeature.dagger.PFManagerModule
import com.android.mcafee.activation.providers.dagger.ConfigProviderModule
import com.android.mcafee.activation.providers.dagger.ExternalDataProviderModule
import com.android.mcafee.activation.registration.authstrategy.ActionAuthStrategyFailure
import com.android.mcafee.activation.registration.authstrategy.ActionAuthStrategySuccess
import com.android.mcafee.activation.registration.createsubscription.CreateSubscriptionFailure
import com.android.mcafee.activation.registration.createsubscription.CreateSubscriptionSuccess
import com.android.mcafee.activation.registration.customclaims.CustomClaimsFailure
import com.android.mcafee.activation.registration.customclaims.CustomClaimsSuccess
import com.android.mcafee.activation.registration.dagger.RegistrationManagerModule
import com.android.mcafee.activation.registration.enccodeverify.EncCodeVerificationFailure
import com.android.mcafee.activation.registration.enccodeverify.EncCodeVerificationSuccess
import com.android.mcafee.activation.registration.entitlestrategy.EntitlementStrategyFailure
import com.android.mcafee.activation.registration.entitlestrategy.EntitlementStrategySuccess
import com.android.mcafee.activation.registration.faketoreal.FakeToRealStrategyFailure
import com.android.mcafee.activation.registration.faketoreal.FakeToRealStrategySuccess
import com.android.mcafee.activation.registration.pf.ActionPFSyncSuccess
import com.android.mcafee.activation.registration.verifyactcode.ActCodeVerificationFailure
import com.android.mcafee.activation.registration.verifyactcode.ActCodeVerificationSuccess
import com.android.mcafee.activation.registration.webregistration.ActionGetRegistrationUrl
import com.android.mcafee.activation.registration.webregistration.ActionValidateRegistrationResponse
import com.android.mcafee.activation.scheduler.action.ActionOnScheduledTaskTriggered
import com.android.mcafee.activation.scheduler.action.ActionResetScheduledTask
import com.android.mcafee.activation.servicediscovery.actions.ScheduleServiceDiscoveryAction
import com.android.mcafee.activation.servicediscovery.actions.SyncServiceDiscoveryAction
import com.android.mcafee.activation.servicediscovery.actions.SyncServiceDiscoveryWithHeadersAction
import com.android.mcafee.activation.servicediscovery.dagger.ServiceDiscoveryManagerModule
import com.android.mcafee.activation.subscription.actions.SyncSubscriptionAction
import com.android.mcafee.activation.subscription.actions.SyncSubscriptionActionWithLiveData
import com.android.mcafee.activation.subscription.dagger.SubscriptionManagerModule

import dagger.Subcomponent

/**
 * Ties this subcomponent to ActivationScope. A binding marked with that scope is created once per
 * component instance and shared by every object injected from it, while unscoped bindings are
 * created anew at each injection point. A module binding carrying another scope that no ancestor
 * component declares is rejected at compile time. The order of the modules below has no effect,
 * but each type may be bound only once across them and the parent. RetrofitModule has no import,
 * so it resolves from this same package.
 */
@ActivationScope
@Subcomponent(
    modules = [
        EulaRepositoryModule::class,
        ExternalDataProviderModule::class,
        EulaGetLinkServiceModule::class,
        RegistrationManagerModule::class,
        ConfigProviderModule::class,
        TrackEulaServiceModule::class,
        TrackEulaServiceImplModule::class,
        EulaContextServiceModule::class,
        EulaContextServiceImplModule::class,
        TrackEulaManagerModule::class,
        PDManagerModule::class,
        EntitlementSyncModule::class,
        PFManagerModule::class,
        DeviceSyncManagerModule::class,
        DeviceLicenseSyncManagerModule::class,
        ClaimManagerModule::class,
        RetrofitModule::class,
        EulaGetLinkServiceImplModule::class,
        ExternalToInternalEventMapConverterModule::class,
        PreInitializeManagerModule::class,
        InitializeManagerModule::class,
        ConfigurationServiceModule::class,
        ServiceDiscoveryManagerModule::class,
        AuthStrategyManagerModule::class,
        SubscriptionManagerModule::class,
        Auth0SubscriptionManagerModule::class,
        FeaturesMetadataSyncModule::class
    ]
)
interface ActivationComponent {

    /**
     * Calling inject with an object whose type matches none of these parameters and has no listed
     * supertype does not compile, so an unlisted class cannot quietly go uninjected through this
     * interface.
     */
    fun inject(actionDeviceLicenseCheckStatus: ActionDeviceLicenseCheckStatus)
    /**
     * This parameter shares the name actionSyncDevice with the ActionSyncDevice method below; only
     * the type ActionSyncDeviceLicense decides which generated injector runs.
     */
    fun inject(actionSyncDevice: ActionSyncDeviceLicense)
    /**
     * Injecting the same object twice is allowed. It simply reassigns the object's injected
     * members, and unscoped bindings can hand it fresh instances on the second call.
     */
    fun inject(createSubscriptionAction: CreateSubscriptionAction)
    fun inject(encodedActCodeDecodeAction: EncodedActCodeDecodeAction)
    fun inject(fetchEntitlementStrategyAction: FetchEntitlementStrategyAction)
    fun inject(moveFakeToRealAction: MoveFakeToRealAction)
    fun inject(subscriptionListAction: SubscriptionListAction)
    fun inject(verifyActivationCodeAction: VerifyActivationCodeAction)
    /**
     * Scoped dependencies received here are the same instances that other objects get from this
     * component instance. Injecting from a second component instance yields separate copies of
     * every ActivationScope binding.
     */
    fun inject(getAuthStrategyAction: GetAuthStrategyAction)
    fun inject(syncClaimsAction: SyncClaimsAction)
    fun inject(remoteConfigSuccessAction: RemoteConfigSuccessAction)
    fun inject(syncRemoteConfigAction: SyncRemoteConfigAction)
    /**
     * The three dashboard card builders are injected the same way as the actions. Their injected
     * properties are not set until inject has run on them.
     */
    fun inject(dashboardActivationCardBuilderImpl: DashboardActivationCardBuilderImpl)
    fun inject(dashboardSubscriptionCardBuilderImpl: DashboardSubscriptionCardBuilderImpl)
    fun inject(dashboardTitleCardBuilderImpl: DashboardTitleCardBuilderImpl)
    fun inject(actionSyncDevice: ActionSyncDevice)
    fun inject(syncEntitlementAction: SyncEntitlementAction)
    /**
     * Several methods name their parameter simply action. Overload resolution still goes by type,
     * so ActionGetEulaDetails and SyncEulaAction each reach their own injector.
     */
    fun inject(action: ActionGetEulaDetails)
    fun inject(eulaAcceptedAction: EulaAcceptedAction)
    fun inject(eulaOnRegistrationAction: EulaOnRegistrationAction)
    fun inject(onPrefetchCSPTokens: OnPrefetchCSPTokens)
    fun inject(action: SyncEulaAction)
    fun inject(trackEulaAction: TrackEulaAction)
    fun inject(actionFeaturesMetadata: ActionFeaturesMetadata)
    fun inject(actionInitialize: ActionInitialize)
    fun inject(cspSecurityTokenFetchedForInitialize: CSPSecurityTokenFetchedForInitialize)
    fun inject(sendMigrationCompleteAction: SendMigrationCompleteAction)
    fun inject(sendSignInSignUpAnalyticsAction: SendSignInSignUpAnalyticsAction)
    fun inject(syncPDAction: SyncPDAction)
    fun inject(sendPDAnalyticAction: SendPDAnalyticAction)
    fun inject(preIntializeAction: PreIntializeAction)
    fun inject(einsteinPFSyncAction: FeatureListSyncAction)
    fun inject(prodFeatureSyncAction: ProdFeatureSyncAction)
    fun inject(actionPFCatalogueEventCheck: ActionPFCatalogueEventCheck)
    fun inject(actionProductFeatureWithFeatureCode: ActionProductFeatureWithFeatureCode)
    /**
     * Each success and failure handler is its own type with one method apiece. A single method for
     * a shared supertype would inject only the fields declared on that supertype.
     */
    fun inject(actionAuthStrategyFailure: ActionAuthStrategyFailure)
    fun inject(actionAuthStrategySuccess: ActionAuthStrategySuccess)
    fun inject(createSubscriptionFailure: CreateSubscriptionFailure)
    fun inject(createSubscriptionSuccess: CreateSubscriptionSuccess)
    fun inject(customClaimsFailure: CustomClaimsFailure)
    fun inject(customClaimsSuccess: CustomClaimsSuccess)
    fun inject(encCodeVerificationFailure: EncCodeVerificationFailure)
    fun inject(encCodeVerificationSuccess: EncCodeVerificationSuccess)
    fun inject(entitlementStrategyFailure: EntitlementStrategyFailure)
    fun inject(entitlementStrategySuccess: EntitlementStrategySuccess)
    fun inject(fakeToRealStrategyFailure: FakeToRealStrategyFailure)
    fun inject(fakeToRealStrategySuccess: FakeToRealStrategySuccess)
    fun inject(actionPFSyncSuccess: ActionPFSyncSuccess)
    fun inject(actCodeVerificationFailure: ActCodeVerificationFailure)
    fun inject(actCodeVerificationSuccess: ActCodeVerificationSuccess)
    fun inject(action: ActionGetRegistrationUrl)
    fun inject(action: ActionValidateRegistrationResponse)
    /**
     * Objects run from a scheduled task are injected like any other. The scoped bindings they
     * receive belong to whichever component instance performs the injection.
     */
    fun inject(actionOnScheduledTaskTriggered: ActionOnScheduledTaskTriggered)
    fun inject(actionResetScheduledTask: ActionResetScheduledTask)
    /**
     * The two service discovery sync actions each have their own method. If one extends the other,
     * the subclass still needs its own method for its extra members to be filled.
     */
    fun inject(scheduleServiceDiscoveryAction: ScheduleServiceDiscoveryAction)
    fun inject(syncServiceDiscoveryAction: SyncServiceDiscoveryAction)
    fun inject(syncServiceDiscoveryWithHeadersAction: SyncServiceDiscoveryWithHeadersAction)
    fun inject(syncSubscriptionAction: SyncSubscriptionAction)
    /**
     * A new injectable class needs a method with its exact type here. Without one, this component
     * has no injector for it and its injected members stay unset.
     */
    fun inject(syncSubscriptionActionWithLiveData: SyncSubscriptionActionWithLiveData)


}

/*
 * Sets up the application's dependency-injection graph and hands out its feature subcomponents.
 * onCreate builds one Dagger AppComponents graph before calling the parent onCreate. The
 * initializeBasicComponents override then runs initializeComponents, which injects this object and
 * copies every subcomponent from that graph into a lateinit field. Each provider interface is met
 * by a getter or property that returns its field, so all callers share one instance of each
 * subcomponent for as long as this Application lives. The order is required: the graph must exist
 * before initializeComponents runs, and each getter works only after its field is filled. Earlier
 * reads throw UninitializedPropertyAccessException.
 */
package com.android.mcafee.app

import com.android.mcafee.abtest.split.dagger.SplitABTestComponent
import com.android.mcafee.abtest.split.dagger.SplitABTestComponentProvider
import com.android.mcafee.activation.dagger.ActivationComponent
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.dagger.AppBusinessComponent
import com.android.mcafee.dagger.AppBusinessScopeComponentProvider
import com.android.mcafee.dagger.AppComponents
import com.android.mcafee.dagger.DaggerAppComponents
import com.android.mcafee.dagger.FrameworkComponent
import com.android.mcafee.dagger.FrameworkComponentProvider
import com.android.mcafee.debug.monitor.dagger.DebugComponent
import com.android.mcafee.debug.monitor.dagger.DebugComponentProvider
import com.android.mcafee.identity.dagger.IdentityComponent
import com.android.mcafee.identity.dagger.IdentityComponentProvider
import com.android.mcafee.ngm.dagger.NGMMessagingComponent
import com.android.mcafee.ngm.dagger.NGMMessagingComponentProvider
import com.android.mcafee.pscore.dagger.PScoreMessagingComponent
import com.android.mcafee.pscore.dagger.PScoreMessagingComponentProvider
import com.android.mcafee.smb.dagger.SMBComponent
import com.android.mcafee.smb.dagger.SMBComponentProvider
import com.android.mcafee.upgrade.dagger.UpgradeComponent
import com.android.mcafee.upgrade.dagger.UpgradeComponentProvider
import com.android.mcafee.usermanagement.dagger.UserManagementComponent
import com.android.mcafee.usermanagement.dagger.UserManagementProvider
import com.zenrivio.android.analytics.dagger.AnalyticsComponent
import com.zenrivio.android.analytics.dagger.AnalyticsComponentProvider
import com.zenrivio.creditmonitoring.dagger.CMComponent
import com.zenrivio.creditmonitoring.dagger.CMComponentProvider
import com.zenrivio.creditmonitoring.dagger.CMUIComponent
import com.zenrivio.creditmonitoring.dagger.CMUIComponentProvider
import com.zenrivio.csp.dagger.CSPComponent
import com.zenrivio.csp.dagger.CSPComponentProvider
import com.zenrivio.dagger.BillingComponent
import com.zenrivio.dagger.BillingComponentProvider
import com.zenrivio.dws.dagger.DWSComponent
import com.zenrivio.dws.dagger.DWSComponentProvider
import com.zenrivio.financialtrasactionmonitoring.dagger.FTMComponent
import com.zenrivio.financialtrasactionmonitoring.dagger.FTMComponentProvider
import com.zenrivio.financialtrasactionmonitoring.dagger.FTMUIComponent
import com.zenrivio.financialtrasactionmonitoring.dagger.FTMUIComponentProvider
import com.zenrivio.ga.dagger.GAComponent
import com.zenrivio.ga.dagger.GAComponentProvider
import com.zenrivio.homeprotection.dagger.SHPUIComponent
import com.zenrivio.homeprotection.dagger.SHPUIComponentProvider
import com.zenrivio.homeprotection.dagger.ShpComponent
import com.zenrivio.homeprotection.dagger.ShpComponentProvider
import com.zenrivio.notification.dagger.NotificationComponent
import com.zenrivio.notification.dagger.NotificationComponentProvider
import com.zenrivio.oauth.dagger.OauthComponent
import com.zenrivio.oauth.dagger.OauthComponentProvider
import com.zenrivio.parental.networkservice.dagger.ParentalControlsComponent
import com.zenrivio.parental.networkservice.dagger.ParentalControlsComponentProvider
import com.zenrivio.pdc.dagger.PDCComponent
import com.zenrivio.pdc.dagger.PDCComponentProvider
import com.zenrivio.pdc.ui.dagger.PDCUIComponent
import com.zenrivio.pdc.ui.dagger.PDCUIComponentProvider
import com.zenrivio.pps.push_notification.dagger.PushNotificationComponent
import com.zenrivio.pps.push_notification.dagger.PushNotificationComponentProvider
import com.zenrivio.pps.settings.dagger.SettingsComponent
import com.zenrivio.pps.settings.dagger.SettingsComponentProvider
import com.zenrivio.rootdetector.dagger.RootDetectorComponent
import com.zenrivio.rootdetector.dagger.RootDetectorComponentProvider
import com.zenrivio.safebrowsing.dagger.SBComponent
import com.zenrivio.safebrowsing.dagger.SBComponentProvider
import com.zenrivio.safebrowsing.dagger.SBUIComponent
import com.zenrivio.safebrowsing.dagger.SBUIComponentProvider
import com.zenrivio.safewifi.ui.dagger.WiFiUiComponentProvider
import com.zenrivio.safewifi.ui.dagger.WifiUiComponent
import com.zenrivio.scheduler.dagger.SchedulerComponent
import com.zenrivio.scheduler.dagger.SchedulerComponentProvider
import com.zenrivio.vpn.dagger.VPNComponentProvider
import com.zenrivio.vpn.dagger.VpnComponent
import com.zenrivio.vpn.ui.dagger.VpnUIComponent
import com.zenrivio.vpn.ui.dagger.VpnUIComponentProvider
import com.zenrivio.vsm.dagger.VSMComponent
import com.zenrivio.vsm.dagger.VSMComponentProvider
import com.zenrivio.vsm.ui.dagger.VSMUIComponent
import com.zenrivio.vsm.ui.dagger.VSMUIComponentProvider
import com.zenrivio.wifi.dagger.WifiComponent
import com.zenrivio.wifi.dagger.WifiComponentProvider

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

/**
 * Open base Application that implements HasAndroidInjector and a long list of provider interfaces.
 * Most providers are met by a get or provide function that returns a private field.
 * activationComponent, schedulerComponent and rootDetectorComponent are met by overriding lateinit
 * properties, and wifiUIComponent by a custom getter. No getter builds or caches anything itself;
 * each one relies on initializeComponents having run.
 */
open class BaseApplicationWithDagger : BaseApplication(), HasAndroidInjector,
    FrameworkComponentProvider,
    ActivationComponentProvider, OauthComponentProvider,
    NGMMessagingComponentProvider, PScoreMessagingComponentProvider, IdentityComponentProvider,
    UserManagementProvider, CSPComponentProvider, SplitABTestComponentProvider,
    VPNComponentProvider, VpnUIComponentProvider, SBUIComponentProvider, SHPUIComponentProvider,
    CMUIComponentProvider, SettingsComponentProvider, WifiComponentProvider,
    NotificationComponentProvider, AnalyticsComponentProvider, DebugComponentProvider,
    VSMComponentProvider, DWSComponentProvider, SBComponentProvider, BillingComponentProvider,
    VSMUIComponentProvider, SchedulerComponentProvider, GAComponentProvider, WiFiUiComponentProvider,
    UpgradeComponentProvider, RootDetectorComponentProvider,
    CMComponentProvider, AppBusinessScopeComponentProvider, PushNotificationComponentProvider,
    PDCComponentProvider, PDCUIComponentProvider, SMBComponentProvider, FTMComponentProvider,
    FTMUIComponentProvider, ShpComponentProvider, ParentalControlsComponentProvider {

    /**
     * Returned by provideFrameworkComponent, which uses a provide prefix like provideWifiComponent
     * and provideSettingsComponent instead of the get prefix.
     */
    private lateinit var frameworkComponent: FrameworkComponent
    /**
     * Root graph from which every other field here is taken. onCreate assigns it before
     * super.onCreate. Because initializeComponents reads it directly, that method throws if it
     * runs before the assignment.
     */
    private lateinit var daggerAppComponents: AppComponents

    /**
     * Overriding the interface property with a lateinit var makes this field the implementation
     * itself. It is therefore publicly readable and writable with no getter in between. It is
     * filled from eulaActionComponent(), not from a method named after activation.
     */
    override lateinit var activationComponent: ActivationComponent
    private lateinit var oauthComponent: OauthComponent
    private lateinit var ngmMessagingComponent: NGMMessagingComponent
    private lateinit var pScoreMessagingComponent: PScoreMessagingComponent
    private lateinit var identityComponent: IdentityComponent
    private lateinit var userManagementComponent: UserManagementComponent
    private lateinit var cspComponent: CSPComponent
    private lateinit var splitABTestComponent: SplitABTestComponent
    private lateinit var vpnComponent: VpnComponent
    private lateinit var vpnUIComponent: VpnUIComponent
    private lateinit var sbUIComponent: SBUIComponent
    private lateinit var shpUIComponent: SHPUIComponent
    private lateinit var wifiComponent: WifiComponent
    private lateinit var settingsComponent: SettingsComponent
    private lateinit var notificationComponent: NotificationComponent
    private lateinit var analyticsComponent: AnalyticsComponent
    private lateinit var debugComponent: DebugComponent
    private lateinit var vsmComponent: VSMComponent
    private lateinit var dwsComponent: DWSComponent
    private lateinit var sbComponent: SBComponent
    private lateinit var billingComponent: BillingComponent
    private lateinit var vsmUIComponent: VSMUIComponent
    /**
     * Same pattern as activationComponent: the interface property is this lateinit field itself,
     * assigned once in initializeComponents.
     */
    override lateinit var schedulerComponent: SchedulerComponent
    private lateinit var gaComponent: GAComponent
    private lateinit var wifiUiComponent: WifiUiComponent
    private lateinit var upgradeComponent: UpgradeComponent
    /**
     * Also exposed directly as an overriding lateinit property rather than through a getter
     * function.
     */
    override lateinit var rootDetectorComponent: RootDetectorComponent
    private lateinit var appBusinessComponent: AppBusinessComponent
    private lateinit var cmComponent: CMComponent
    private lateinit var cmuiComponent: CMUIComponent
    private lateinit var pdcComponent: PDCComponent
    private lateinit var pdcUIComponent: PDCUIComponent
    private lateinit var smbComponent: SMBComponent
    private lateinit var ftmComponent: FTMComponent
    private lateinit var ftmUIComponent: FTMUIComponent
    private lateinit var pushNotificationComponent: PushNotificationComponent
    private lateinit var shpComponent: ShpComponent
    private lateinit var parentalControlsComponent: ParentalControlsComponent

    /**
     * Open accessor for the root graph, valid only after onCreate has built it.
     * initializeComponents reads the daggerAppComponents field, not this function. A subclass that
     * overrides this accessor does not change where the subcomponent fields come from.
     */
    open fun getAppComponents(): AppComponents = daggerAppComponents


    /**
     * Filled by the members-injection call daggerAppComponents.inject(this) in
     * initializeComponents. It cannot be private, because Dagger field injection needs a
     * non-private field.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * dagger.android calls this to find injectors for Android framework classes. It returns the
     * injected dispatcher, so any injection attempted before initializeComponents runs fails with
     * a lateinit access error.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /**
     * Initializes other components
     */
    private fun initializeComponents() {
        // Runs first in this method, so androidInjector is set before any subcomponent field is
        // assigned. Each later line only calls a factory method on the same graph and stores the
        // result.
        daggerAppComponents.inject(this)
        frameworkComponent = daggerAppComponents.frameworkComponent()
        // The activation provider's property takes the graph's eulaActionComponent() result; the
        // two names differ.
        activationComponent = daggerAppComponents.eulaActionComponent()
        oauthComponent = daggerAppComponents.oauthComponent()
        ngmMessagingComponent = daggerAppComponents.ngmMessagingComponent()
        pScoreMessagingComponent = daggerAppComponents.pScoreMessagingComponent()
        identityComponent = daggerAppComponents.identityComponent()
        userManagementComponent = daggerAppComponents.userManagementComponent()
        vpnComponent = daggerAppComponents.vpnComponent()
        vpnUIComponent = daggerAppComponents.vpnUIComponent()
        sbUIComponent = daggerAppComponents.sbUIComponent()
        shpUIComponent = daggerAppComponents.shpUIComponent()
        cspComponent = daggerAppComponents.cspComponent()
        splitABTestComponent = daggerAppComponents.splitABTestComponent()
        wifiComponent = daggerAppComponents.wifiComponent()
        settingsComponent = daggerAppComponents.settingsComponent()
        notificationComponent = daggerAppComponents.notificationComponent()
        analyticsComponent = daggerAppComponents.analyticsComponent()
        debugComponent = daggerAppComponents.debugComponent()
        vsmComponent = daggerAppComponents.vsmComponent()
        dwsComponent = daggerAppComponents.dwsComponent()
        sbComponent = daggerAppComponents.sbComponent()
        billingComponent = daggerAppComponents.billingComponent()
        vsmUIComponent = daggerAppComponents.vsmUIComponent()
        // Assigns the public overriding property schedulerComponent, not a private field, so
        // outside readers see it from this point on.
        schedulerComponent = daggerAppComponents.schedulerComponent()
        gaComponent = daggerAppComponents.gaComponent()
        wifiUiComponent = daggerAppComponents.wifiUiComponent()
        upgradeComponent = daggerAppComponents.upgradeComponent()
        // rootDetectorComponent is likewise an overriding public property, set here like the
        // private fields.
        rootDetectorComponent = daggerAppComponents.rootDetectorComponent()
        appBusinessComponent = daggerAppComponents.appBusinessComponent()
        cmComponent = daggerAppComponents.cmComponent()
        cmuiComponent = daggerAppComponents.cmUIComponent()
        pdcComponent = daggerAppComponents.pdcComponent()
        pdcUIComponent = daggerAppComponents.pdcUIComponent()
        smbComponent = daggerAppComponents.smbComponent()
        pushNotificationComponent = daggerAppComponents.pushNotificationComponent()
        ftmComponent = daggerAppComponents.ftmComponent()
        ftmUIComponent = daggerAppComponents.ftmUIComponent()
        shpComponent = daggerAppComponents.shpComponent()
        // After this last assignment every lateinit subcomponent field holds a value, so every
        // getter below can be called.
        parentalControlsComponent = daggerAppComponents.parentalControlsComponent()
    }

    /**
     * Initializes basic components, then the other components
     */
    override fun initializeBasicComponents() {
        // The parent's initialization runs before initializeComponents. Code reached from
        // super.initializeBasicComponents therefore cannot use any subcomponent getter or
        // androidInjector yet; reading them there throws.
        super.initializeBasicComponents()
        // Reads daggerAppComponents, so this override works only once onCreate has built the
        // graph.
        initializeComponents()
    }

    /**
     * The graph is built with this Application passed to the builder through application(this).
     * Each onCreate call replaces daggerAppComponents with a newly built graph.
     */
    override fun onCreate() {
        // Dagger build should be ahead of super.onCreate as other components have dependency on it
        daggerAppComponents = DaggerAppComponents.builder()
            .application(this)
            .build()
        // Any work that the parent onCreate triggers, including a call to
        // initializeBasicComponents, finds daggerAppComponents already assigned.
        super.onCreate()
    }

    /**
     * Like every getter below, this returns the stored field with no null check and no lazy
     * creation. Repeated calls return the same instance. A call before initializeComponents throws
     * UninitializedPropertyAccessException naming the field.
     */
    override fun provideFrameworkComponent(): FrameworkComponent {
        return frameworkComponent
    }

    override fun getOauthComponent(): OauthComponent {
        return oauthComponent
    }

    override fun getNGMMessagingComponent(): NGMMessagingComponent {
        return ngmMessagingComponent
    }

    override fun getPScoreMessagingComponent(): PScoreMessagingComponent {
        return pScoreMessagingComponent
    }

    override fun getIdentityComponent(): IdentityComponent {
        return identityComponent
    }

    override fun getUserManagementComponent(): UserManagementComponent {
        return userManagementComponent
    }

    override fun getCSPComponent(): CSPComponent {
        return cspComponent
    }

    override fun getSplitABTestComponent(): SplitABTestComponent {
        return splitABTestComponent
    }

    override fun getVPNComponent(): VpnComponent {
        return vpnComponent
    }

    override fun getVpnUIComponent(): VpnUIComponent {
        return vpnUIComponent
    }

    override fun getSBUIComponent(): SBUIComponent {
        return sbUIComponent
    }

    override fun getSHPUIComponent(): SHPUIComponent {
        return shpUIComponent
    }

    /**
     * Returns the single WifiComponent stored by initializeComponents. Like the other getters, it
     * throws if called before that method has run.
     */
    override fun provideWifiComponent(): WifiComponent {
        return wifiComponent;
    }

    override fun provideSettingsComponent(): SettingsComponent {
        return settingsComponent
    }

    override fun getNotificationComponent(): NotificationComponent {
        return notificationComponent
    }

    override fun getAnalyticsComponent(): AnalyticsComponent {
        return analyticsComponent
    }

    override fun getDebugComponent(): DebugComponent {
        return debugComponent
    }

    override fun getVSMComponent(): VSMComponent {
        return vsmComponent
    }

    override fun getDWSComponent(): DWSComponent {
        return dwsComponent
    }

    override fun getSBComponent(): SBComponent {
        return sbComponent
    }

    override fun getBillingComponent(): BillingComponent {
        return billingComponent
    }

    override fun getVSMUIComponent(): VSMUIComponent {
        return vsmUIComponent
    }

    override fun getGAComponent(): GAComponent {
        return gaComponent
    }

    /**
     * Met as a read-only property, not a function. The value lives in the private field
     * wifiUiComponent, whose lowercase i keeps it a separate name from this property.
     */
    override val wifiUIComponent: WifiUiComponent
        get() = wifiUiComponent

    override fun getUpgradeComponent(): UpgradeComponent {
        return upgradeComponent
    }

    override fun getAppBusinessComponent(): AppBusinessComponent {
        return appBusinessComponent
    }

    override fun getCMComponent(): CMComponent {
        return cmComponent
    }

    override fun getCMUIComponent(): CMUIComponent {
        return cmuiComponent
    }

    override fun getPDCComponent(): PDCComponent {
        return pdcComponent
    }

    override fun getPDCUIComponent(): PDCUIComponent {
        return pdcUIComponent
    }

    /**
     * The expression body infers SMBComponent as the return type from the field's declared type.
     */
    override fun getSMBComponent() = smbComponent

    override fun getFTMComponent(): FTMComponent {
        return ftmComponent
    }

    override fun getFTMUIComponent(): FTMUIComponent {
        return ftmUIComponent
    }

    override fun getPushNotificationComponent(): PushNotificationComponent {
        return pushNotificationComponent
    }

    override fun getShpComponent(): ShpComponent {
        return shpComponent
    }

    override fun getParentalControlsComponent(): ParentalControlsComponent {
        // Last provider getter; like the rest, it is valid only after initializeBasicComponents
        // has run initializeComponents.
        return  parentalControlsComponent
    }
}

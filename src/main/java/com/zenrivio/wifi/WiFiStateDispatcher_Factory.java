/*
 * Builds the WiFiStateDispatcher, tagged with Singleton scope metadata, from eight providers. get
 * runs the constructor with the Application, WifiSecurityManager and AppLocalStateManager. It then
 * sets five more fields through WiFiStateDispatcher_MembersInjector's static setters: app state
 * manager, background initializer, feature manager, flow state manager and safelist service.
 * newInstance performs only the constructor step. create accepts its providers in a different
 * order from the constructor and rearranges them.
 */
package com.zenrivio.wifi;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.flow.FlowStateManager;
import com.android.mcafee.init.BackgroundInitializer;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.sdk.wifi.WifiSecurityManager;
import com.zenrivio.wifi.safelist.SafelistService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WiFiStateDispatcher_Factory implements Factory<WiFiStateDispatcher> {
  private final Provider<Application> applicationProvider;

  private final Provider<WifiSecurityManager> wifiSecurityManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<BackgroundInitializer> backgroundInitializerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FlowStateManager> flowStateManagerProvider;

  private final Provider<SafelistService> safelistServiceProvider;

  public WiFiStateDispatcher_Factory(Provider<Application> applicationProvider,
      Provider<WifiSecurityManager> wifiSecurityManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<SafelistService> safelistServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.wifiSecurityManagerProvider = wifiSecurityManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.backgroundInitializerProvider = backgroundInitializerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.flowStateManagerProvider = flowStateManagerProvider;
    this.safelistServiceProvider = safelistServiceProvider;
  }

  @Override
  public WiFiStateDispatcher get() {
    // Each call builds a new dispatcher, since this method caches nothing. The five injected
    // fields are still unset while the constructor runs, so constructor code cannot use them.
    WiFiStateDispatcher instance = newInstance(applicationProvider.get(), wifiSecurityManagerProvider.get(), appLocalStateManagerProvider.get());
    // The setters run in the constructor's provider order: app state, background initializer,
    // feature manager, flow state, and safelist service last. A provider with side effects sees
    // that order.
    WiFiStateDispatcher_MembersInjector.injectMAppStateManager(instance, appStateManagerProvider.get());
    WiFiStateDispatcher_MembersInjector.injectMBackgroundInitializer(instance, backgroundInitializerProvider.get());
    WiFiStateDispatcher_MembersInjector.injectMFeatureManager(instance, featureManagerProvider.get());
    WiFiStateDispatcher_MembersInjector.injectFlowStateManager(instance, flowStateManagerProvider.get());
    WiFiStateDispatcher_MembersInjector.injectSafelistService(instance, safelistServiceProvider.get());
    return instance;
  }

  /**
   * Parameter order here differs from the constructor's: after the first three, this method takes
   * safelist, flow state, feature, background initializer, then app state. Callers must pass
   * providers in this order. The call below passes them by name in constructor order, so swapping
   * two same-position arguments here would give a compile error rather than a silent mix-up.
   */
  public static WiFiStateDispatcher_Factory create(Provider<Application> applicationProvider,
      Provider<WifiSecurityManager> wifiSecurityManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<SafelistService> safelistServiceProvider,
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new WiFiStateDispatcher_Factory(applicationProvider, wifiSecurityManagerProvider, appLocalStateManagerProvider, appStateManagerProvider, backgroundInitializerProvider, featureManagerProvider, flowStateManagerProvider, safelistServiceProvider);
  }

  public static WiFiStateDispatcher newInstance(Application application,
      WifiSecurityManager wifiSecurityManager, AppLocalStateManager appLocalStateManager) {
    // Returns an object with only the three constructor dependencies set; the other five fields
    // stay unset unless the injector setters are called.
    return new WiFiStateDispatcher(application, wifiSecurityManager, appLocalStateManager);
  }
}

/*
 * Creates SplashViewModel instances for Dagger in two steps: four dependencies go through the
 * constructor and three more are then written into fields by the static setters of
 * SplashViewModel_MembersInjector. get resolves all seven Providers per call and returns a new
 * view model each time; the Singleton scope appears only as annotation metadata. create and the
 * constructor take their Providers in the same parameter order, which differs from the order the
 * fields are declared in.
 */
package com.android.mcafee.ui.framework;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.init.BackgroundInitializer;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<BackgroundInitializer> backgroundInitializerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Parameter order is application, config, background initializer, subscription, feature manager,
   * app state, user info; the assignments below follow another order, which is harmless since each
   * goes to its own named field.
   */
  public SplashViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<Subscription> subscriptionProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.configManagerProvider = configManagerProvider;
    this.backgroundInitializerProvider = backgroundInitializerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.userInfoProvider = userInfoProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public SplashViewModel get() {
    // The constructor runs before the next three lines, so the user info provider, state manager
    // and feature manager fields are not yet injected while it executes.
    SplashViewModel instance = newInstance(applicationProvider.get(), configManagerProvider.get(), backgroundInitializerProvider.get(), subscriptionProvider.get());
    // Field injection reuses the other class's static setters instead of building a members
    // injector, so no extra object is created per view model.
    SplashViewModel_MembersInjector.injectUserInfoProvider(instance, userInfoProvider.get());
    SplashViewModel_MembersInjector.injectMStateManager(instance, appStateManagerProvider.get());
    SplashViewModel_MembersInjector.injectMFeatureManager(instance, featureManagerProvider.get());
    return instance;
  }

  public static SplashViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<BackgroundInitializer> backgroundInitializerProvider,
      Provider<Subscription> subscriptionProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new SplashViewModel_Factory(applicationProvider, configManagerProvider, backgroundInitializerProvider, subscriptionProvider, featureManagerProvider, appStateManagerProvider, userInfoProvider);
  }

  public static SplashViewModel newInstance(Application application,
      ConfigManager configManager, BackgroundInitializer backgroundInitializer,
      Subscription subscription) {
    return new SplashViewModel(application, configManager, backgroundInitializer, subscription);
  }
}

/*
 * Builds OnBoardingDWCleanViewModel objects in two stages. First the constructor receives the
 * Application, AppStateManager and FeatureManager. Then a ConfigProviderImpl and an
 * AccessTokenFactory are written into fields through OnBoardingDWCleanViewModel_MembersInjector's
 * static setters. get runs both stages for each request, so callers receive a view model with all
 * five dependencies set. create and this class's constructor take the last two providers in
 * opposite orders.
 */
package com.android.mcafee.identity.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.identity.providers.ConfigProviderImpl;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnBoardingDWCleanViewModel_Factory implements Factory<OnBoardingDWCleanViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Used only after construction, to fill the view model's mConfigProvider field.
   */
  private final Provider<ConfigProviderImpl> configProviderImplProvider;

  private final Provider<AccessTokenFactory> accessTokenFactoryProvider;

  public OnBoardingDWCleanViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ConfigProviderImpl> configProviderImplProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.configProviderImplProvider = configProviderImplProvider;
    this.accessTokenFactoryProvider = accessTokenFactoryProvider;
  }

  @Override
  public OnBoardingDWCleanViewModel get() {
    // The three constructor arguments are supplied first. The two field values are assigned only
    // after the constructor returns, so the view model's constructor cannot rely on this factory
    // having set them.
    OnBoardingDWCleanViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
    OnBoardingDWCleanViewModel_MembersInjector.injectMConfigProvider(instance, configProviderImplProvider.get());
    // The config provider is set before the access token factory, and each provider is asked once
    // per get call.
    OnBoardingDWCleanViewModel_MembersInjector.injectMAccessTokenProvider(instance, accessTokenFactoryProvider.get());
    return instance;
  }

  /**
   * Here the access token provider comes before the config provider, while the constructor below
   * expects config first. The call swaps them back, so callers of create must follow this method's
   * order, not the constructor's.
   */
  public static OnBoardingDWCleanViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider,
      Provider<ConfigProviderImpl> configProviderImplProvider) {
    return new OnBoardingDWCleanViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, configProviderImplProvider, accessTokenFactoryProvider);
  }

  /**
   * Covers only the constructor stage, so a view model made here directly has neither injected
   * field assigned by this method.
   */
  public static OnBoardingDWCleanViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    return new OnBoardingDWCleanViewModel(application, appStateManager, featureManager);
  }
}

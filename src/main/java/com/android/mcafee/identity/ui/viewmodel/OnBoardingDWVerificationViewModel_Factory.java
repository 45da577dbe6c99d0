/*
 * Builds OnBoardingDWVerificationViewModel objects in two steps. The constructor receives an
 * Application, AppStateManager and FeatureManager. Then a UserInfoProvider is written into the
 * view model's userInfoProvider field through OnBoardingDWVerificationViewModel_MembersInjector.
 * create wraps four providers in the same order as this factory's constructor, and get runs
 * construction and field injection for each request before returning the finished object.
 */
package com.android.mcafee.identity.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnBoardingDWVerificationViewModel_Factory implements Factory<OnBoardingDWVerificationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Feeds only the field-injection step, never the view model's constructor.
   */
  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public OnBoardingDWVerificationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  @Override
  public OnBoardingDWVerificationViewModel get() {
    // Construction comes first. userInfoProvider is set only after the constructor returns, so the
    // view model's constructor cannot see a value from this factory.
    OnBoardingDWVerificationViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
    OnBoardingDWVerificationViewModel_MembersInjector.injectUserInfoProvider(instance, userInfoProviderProvider.get());
    return instance;
  }

  public static OnBoardingDWVerificationViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new OnBoardingDWVerificationViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, userInfoProviderProvider);
  }

  /**
   * Performs just the constructor step, and this path leaves userInfoProvider unset.
   */
  public static OnBoardingDWVerificationViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    return new OnBoardingDWVerificationViewModel(application, appStateManager, featureManager);
  }
}

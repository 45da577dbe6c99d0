/*
 * Builds AddDeviceViewModel instances for Dagger. It holds providers for the Application,
 * UserInfoProvider and FeatureManager, and get pulls one value from each and passes them to the
 * view model constructor through newInstance.
 */
package com.android.mcafee.usermanagement.adddevice;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.providers.UserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddDeviceViewModel_Factory implements Factory<AddDeviceViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public AddDeviceViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * Each call creates a new AddDeviceViewModel; nothing is cached here.
   */
  @Override
  public AddDeviceViewModel get() {
    // Providers are read in constructor-parameter order: application, user info provider, feature
    // manager.
    return newInstance(applicationProvider.get(), userInfoProviderProvider.get(), featureManagerProvider.get());
  }

  public static AddDeviceViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new AddDeviceViewModel_Factory(applicationProvider, userInfoProviderProvider, featureManagerProvider);
  }

  /**
   * Constructs the view model directly from ready objects, so a caller that already holds the
   * dependencies needs no providers.
   */
  public static AddDeviceViewModel newInstance(Application application,
      UserInfoProvider userInfoProvider, FeatureManager featureManager) {
    return new AddDeviceViewModel(application, userInfoProvider, featureManager);
  }
}

/*
 * Builds SBUIPermisionSetupVM instances in two stages. First, three dependencies go through the
 * constructor via newInstance(). Then the UserInfoProvider is written into a field by
 * SBUIPermisionSetupVM_MembersInjector. The providers are stored by create() or the constructor,
 * and each is asked once inside each get() call. newInstance() alone leaves userInfoProvider
 * unset, so a caller that uses it directly has to run the members injector afterwards.
 */
package com.zenrivio.safebrowsing.ui.viewmodel;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SBUIPermisionSetupVM_Factory implements Factory<SBUIPermisionSetupVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public SBUIPermisionSetupVM_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  @Override
  public SBUIPermisionSetupVM get() {
    // Constructor injection must come first because the field step needs an existing instance. As
    // a result, userInfoProvider is not yet injected while the constructor, and anything it calls,
    // runs.
    SBUIPermisionSetupVM instance = newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
    SBUIPermisionSetupVM_MembersInjector.injectUserInfoProvider(instance, userInfoProviderProvider.get());
    return instance;
  }

  public static SBUIPermisionSetupVM_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new SBUIPermisionSetupVM_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, userInfoProviderProvider);
  }

  // Returns an object with only the constructor arguments applied. See get() for the field step.
  public static SBUIPermisionSetupVM newInstance(Application application, AppStateManager appStateManager,
      FeatureManager featureManager) {
    return new SBUIPermisionSetupVM(application, appStateManager, featureManager);
  }
}

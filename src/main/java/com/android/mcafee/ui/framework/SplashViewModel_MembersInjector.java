/*
 * Sets three fields on an existing SplashViewModel from Dagger Providers: user info provider, app
 * state manager and feature manager. injectMembers resolves each Provider and calls the matching
 * static setter, and SplashViewModel_Factory calls those same setters directly right after
 * constructing the view model. Changing a setter's name or parameters therefore also affects that
 * factory.
 */
package com.android.mcafee.ui.framework;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public SplashViewModel_MembersInjector(Provider<UserInfoProvider> userInfoProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.userInfoProvider = userInfoProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<SplashViewModel> create(
      Provider<UserInfoProvider> userInfoProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new SplashViewModel_MembersInjector(userInfoProvider, appStateManagerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    // Providers are resolved one at a time in this order; a failure partway leaves the earlier
    // fields assigned and the later ones untouched.
    injectUserInfoProvider(instance, userInfoProvider.get());
    injectMStateManager(instance, appStateManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.SplashViewModel.mFeatureManager")
  public static void injectMFeatureManager(SplashViewModel instance,
      FeatureManager featureManager) {
    instance.mFeatureManager = featureManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.SplashViewModel.mStateManager")
  public static void injectMStateManager(SplashViewModel instance,
      AppStateManager appStateManager) {
    // Writes the field directly, so mStateManager must remain non-private and in this package;
    // renaming this setter also requires updating SplashViewModel_Factory, which calls it.
    instance.mStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.SplashViewModel.userInfoProvider")
  public static void injectUserInfoProvider(SplashViewModel instance,
      UserInfoProvider userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }
}

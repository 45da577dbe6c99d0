/*
 * Creates ExternalDependencyProviderImpl objects from an AppStateManager, a ConfigManager and a
 * UserInfoProvider. get resolves the three providers in that order and passes the results to
 * newInstance, which calls the constructor directly. create and newInstance let callers build the
 * factory, or the object itself, without going through get.
 */
package com.zenrivio.financialtrasactionmonitoring.provider;

import com.android.mcafee.providers.ConfigManager;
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
public final class ExternalDependencyProviderImpl_Factory
    implements Factory<ExternalDependencyProviderImpl> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Unlike the other two fields, this name lacks the Provider suffix, but it still holds a
   * Provider<UserInfoProvider> that is resolved on each get.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  public ExternalDependencyProviderImpl_Factory(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public ExternalDependencyProviderImpl get() {
    return newInstance(
        appStateManagerProvider.get(), configManagerProvider.get(), userInfoProvider.get());
  }

  public static ExternalDependencyProviderImpl_Factory create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new ExternalDependencyProviderImpl_Factory(
        appStateManagerProvider, configManagerProvider, userInfoProvider);
  }

  public static ExternalDependencyProviderImpl newInstance(AppStateManager appStateManager,
      ConfigManager configManager, UserInfoProvider userInfoProvider) {
    // No null check happens here, so whatever the providers return goes straight into the
    // constructor.
    return new ExternalDependencyProviderImpl(appStateManager, configManager, userInfoProvider);
  }
}

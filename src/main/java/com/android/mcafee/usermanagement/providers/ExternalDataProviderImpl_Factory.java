/*
 * Supplies ExternalDataProviderImpl instances from three providers: UserInfoProvider,
 * ConfigManager and AppStateManager. The factory only holds the providers. Each get() call
 * resolves all three and hands them to newInstance, which runs the constructor, so every call
 * returns a fresh object. Whether the dependencies are shared between those objects depends on the
 * bindings behind the providers, not on this class.
 */
package com.android.mcafee.usermanagement.providers;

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
public final class ExternalDataProviderImpl_Factory implements Factory<ExternalDataProviderImpl> {
  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * The providers are only stored here. None is resolved until get() runs, so building the factory
   * costs nothing and has no side effects on the dependencies.
   */
  public ExternalDataProviderImpl_Factory(Provider<UserInfoProvider> userInfoProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.userInfoProvider = userInfoProvider;
    this.configManagerProvider = configManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public ExternalDataProviderImpl get() {
    // Java evaluates arguments left to right, so user info is resolved first, then config, then
    // app state, and only then does the constructor run.
    return newInstance(userInfoProvider.get(), configManagerProvider.get(), appStateManagerProvider.get());
  }

  public static ExternalDataProviderImpl_Factory create(
      Provider<UserInfoProvider> userInfoProvider, Provider<ConfigManager> configManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ExternalDataProviderImpl_Factory(userInfoProvider, configManagerProvider, appStateManagerProvider);
  }

  /**
   * This path skips the providers entirely, for callers that already hold all three dependencies.
   */
  public static ExternalDataProviderImpl newInstance(UserInfoProvider userInfoProvider,
      ConfigManager configManager, AppStateManager appStateManager) {
    return new ExternalDataProviderImpl(userInfoProvider, configManager, appStateManager);
  }
}

/*
 * Supplies an ExternalDataProvider by delegating to getExternalDataProvider on an
 * ExternalDataProviderModule instance. It passes the module a UserInfoProvider, a ConfigManager
 * and an AppStateManager, each taken from its own provider. get() resolves the three dependencies
 * on every call and hands them with the module to the static getExternalDataProvider. That method
 * makes the module call and refuses a null result, so callers either receive a non-null
 * ExternalDataProvider or get an exception.
 */
package com.android.mcafee.usermanagement.providers.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.usermanagement.providers.ExternalDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalDataProviderModule_GetExternalDataProviderFactory implements Factory<ExternalDataProvider> {
  /**
   * The module is held directly rather than through a provider. The same module object serves
   * every get() call.
   */
  private final ExternalDataProviderModule module;

  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ExternalDataProviderModule_GetExternalDataProviderFactory(
      ExternalDataProviderModule module, Provider<UserInfoProvider> userInfoProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.userInfoProvider = userInfoProvider;
    this.configManagerProvider = configManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public ExternalDataProvider get() {
    // The arguments are resolved left to right: user info, then config manager, then app state.
    // Any failure in one of those providers surfaces before the module is called.
    return getExternalDataProvider(module, userInfoProvider.get(), configManagerProvider.get(), appStateManagerProvider.get());
  }

  public static ExternalDataProviderModule_GetExternalDataProviderFactory create(
      ExternalDataProviderModule module, Provider<UserInfoProvider> userInfoProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ExternalDataProviderModule_GetExternalDataProviderFactory(module, userInfoProvider, configManagerProvider, appStateManagerProvider);
  }

  /**
   * This static form lets a caller that already holds the module and the dependencies skip the
   * providers but still keep the null check.
   */
  public static ExternalDataProvider getExternalDataProvider(ExternalDataProviderModule instance,
      UserInfoProvider userInfoProvider, ConfigManager configManager,
      AppStateManager appStateManager) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getExternalDataProvider(userInfoProvider, configManager, appStateManager));
  }
}

/*
 * Builds an ExternalDependencyProvider by resolving an AppStateManager, a ConfigManager and a
 * UserInfoProvider and passing them to FTMModule.getExternalDependencyProvider. The constructor
 * only stores providers, so nothing is resolved until get runs. Each get pulls the three
 * dependencies in that order, and the static helper then rejects a null result from the module.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.financialtrasactionmonitoring.provider.ExternalDependencyProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.zenrivio.financialtrasactionmonitoring.dagger.FTMScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FTMModule_GetExternalDependencyProviderFactory implements Factory<ExternalDependencyProvider> {
  private final FTMModule module;

  /**
   * These are held as providers rather than instances, so creating this factory does not force its
   * dependencies to be built. Each one is resolved only inside get.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  public FTMModule_GetExternalDependencyProviderFactory(FTMModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.userInfoProvider = userInfoProvider;
  }

  /**
   * The three dependencies are fetched on every call. Whether the same objects come back each time
   * depends on how the component scopes those bindings.
   */
  @Override
  public ExternalDependencyProvider get() {
    return getExternalDependencyProvider(module, appStateManagerProvider.get(), configManagerProvider.get(), userInfoProvider.get());
  }

  public static FTMModule_GetExternalDependencyProviderFactory create(FTMModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new FTMModule_GetExternalDependencyProviderFactory(module, appStateManagerProvider, configManagerProvider, userInfoProvider);
  }

  /**
   * The component can call this static entry point directly with arguments it has already
   * resolved, skipping the provider fields. It applies the same null check as get.
   */
  public static ExternalDependencyProvider getExternalDependencyProvider(FTMModule instance,
      AppStateManager appStateManager, ConfigManager configManager,
      UserInfoProvider userInfoProvider) {
    return Preconditions.checkNotNullFromProvides(instance.getExternalDependencyProvider(appStateManager, configManager, userInfoProvider));
  }
}

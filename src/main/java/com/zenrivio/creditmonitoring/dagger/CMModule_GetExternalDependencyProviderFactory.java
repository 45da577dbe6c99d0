/*
 * Combines the app state manager, the config manager and the user info provider into an
 * ExternalDependencyProvider through CMModule.getExternalDependencyProvider. Its only consumer in
 * this set of factories is the Retrofit factory, which passes it to CMModule.provideRetrofit
 * together with the builder and client. The binding is recorded under CMScope.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.creditmonitoring.provider.ExternalDependencyProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.zenrivio.creditmonitoring.dagger.CMScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CMModule_GetExternalDependencyProviderFactory implements Factory<ExternalDependencyProvider> {
  /**
   * This is the module that performs the combination.
   */
  private final CMModule module;

  /**
   * The app state manager is also injected into CMRepository, so both end up reading from the same
   * kind of source.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * The ConfigManager is needed only here, not by the repository factory.
   */
  private final Provider<ConfigManager> configManagerProvider;

  /**
   * The user info provider also reaches CMRepository directly.
   */
  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public CMModule_GetExternalDependencyProviderFactory(CMModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  @Override
  public ExternalDependencyProvider get() {
    // The three providers are resolved in constructor order on each call; a failure in any of them
    // aborts before the module runs.
    return getExternalDependencyProvider(module, appStateManagerProvider.get(), configManagerProvider.get(), userInfoProviderProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static CMModule_GetExternalDependencyProviderFactory create(CMModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new CMModule_GetExternalDependencyProviderFactory(module, appStateManagerProvider, configManagerProvider, userInfoProviderProvider);
  }

  public static ExternalDependencyProvider getExternalDependencyProvider(CMModule instance,
      AppStateManager appStateManager, ConfigManager configManager,
      UserInfoProvider userInfoProvider) {
    // A null result becomes a NullPointerException, so provideRetrofit always receives a non-null
    // provider.
    return Preconditions.checkNotNullFromProvides(instance.getExternalDependencyProvider(appStateManager, configManager, userInfoProvider));
  }
}

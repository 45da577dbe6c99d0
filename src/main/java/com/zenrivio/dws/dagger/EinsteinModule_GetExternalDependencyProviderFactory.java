/*
 * Assembles the ExternalDependencyProvider binding from AppStateManager, ConfigManager and
 * UserInfoProvider. get() resolves these from providers and passes them to
 * EinsteinModule.getExternalDependencyProvider. The static helper fails with NullPointerException
 * if the module returns null. The Retrofit factory in this package takes a provider of this type,
 * so a failure here also stops that Retrofit from being built when the two are wired together.
 */
package com.zenrivio.dws.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.dws.provider.ExternalDependencyProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("com.zenrivio.dws.dagger.DWSScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EinsteinModule_GetExternalDependencyProviderFactory implements Factory<ExternalDependencyProvider> {
  private final EinsteinModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public EinsteinModule_GetExternalDependencyProviderFactory(EinsteinModule module,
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
    // Dependencies resolve in parameter order, app state, then config, then user info, each time
    // get() is called.
    return getExternalDependencyProvider(module, appStateManagerProvider.get(), configManagerProvider.get(), userInfoProviderProvider.get());
  }

  public static EinsteinModule_GetExternalDependencyProviderFactory create(EinsteinModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    // Only stores the providers; nothing is resolved until get().
    return new EinsteinModule_GetExternalDependencyProviderFactory(module, appStateManagerProvider, configManagerProvider, userInfoProviderProvider);
  }

  public static ExternalDependencyProvider getExternalDependencyProvider(EinsteinModule instance,
      AppStateManager appStateManager, ConfigManager configManager,
      UserInfoProvider userInfoProvider) {
    // Usable without the factory when the three objects are already at hand; rejects a null result
    // from the module.
    return Preconditions.checkNotNullFromProvides(instance.getExternalDependencyProvider(appStateManager, configManager, userInfoProvider));
  }
}

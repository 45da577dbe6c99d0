/*
 * Builds an ExternalDependencyProvider from an AppStateManager, a ConfigManager and a
 * UserInfoProvider by pulling each from its Provider and handing all three to
 * BureauModule.getExternalDependencyProvider. The instance method get resolves the providers. The
 * static method makes the module call and checks the result for null, so other code can call it
 * directly with objects it already holds.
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
public final class BureauModule_GetExternalDependencyProviderFactory implements Factory<ExternalDependencyProvider> {
  private final BureauModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public BureauModule_GetExternalDependencyProviderFactory(BureauModule module,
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
    // The three providers are resolved on every call, in the order app state, config, user info,
    // and get keeps no result of its own between calls.
    return getExternalDependencyProvider(module, appStateManagerProvider.get(), configManagerProvider.get(), userInfoProviderProvider.get());
  }

  public static BureauModule_GetExternalDependencyProviderFactory create(BureauModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new BureauModule_GetExternalDependencyProviderFactory(module, appStateManagerProvider, configManagerProvider, userInfoProviderProvider);
  }

  public static ExternalDependencyProvider getExternalDependencyProvider(BureauModule instance,
      AppStateManager appStateManager, ConfigManager configManager,
      UserInfoProvider userInfoProvider) {
    // A null from the module method makes checkNotNullFromProvides throw, so this method never
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.getExternalDependencyProvider(appStateManager, configManager, userInfoProvider));
  }
}

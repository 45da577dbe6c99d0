/*
 * Constructs ConfigProviderImpl from a ConfigManager and an AppStateManager by calling its
 * constructor directly rather than through a module method. The empty @ScopeMetadata records no
 * scope, and get builds a new ConfigProviderImpl on every call from freshly resolved providers.
 */
package com.zenrivio.safebrowsing.provider;

import com.android.mcafee.providers.ConfigManager;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigProviderImpl_Factory implements Factory<ConfigProviderImpl> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ConfigProviderImpl_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public ConfigProviderImpl get() {
    // No null check is needed here, because a constructor call cannot return null.
    return newInstance(configManagerProvider.get(), appStateManagerProvider.get());
  }

  public static ConfigProviderImpl_Factory create(Provider<ConfigManager> configManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ConfigProviderImpl_Factory(configManagerProvider, appStateManagerProvider);
  }

  // Static construction path for callers that already hold both dependencies; the argument order
  // must match the ConfigProviderImpl constructor.
  public static ConfigProviderImpl newInstance(ConfigManager configManager,
      AppStateManager appStateManager) {
    return new ConfigProviderImpl(configManager, appStateManager);
  }
}

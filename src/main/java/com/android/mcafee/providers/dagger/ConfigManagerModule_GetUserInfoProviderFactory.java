/*
 * Exposes ConfigManagerModule.getUserInfoProvider as a Factory that returns the UserInfoProvider
 * interface type. Each get() resolves the Application, a ConfigManager and a ProductSettings from
 * stored providers. The static getUserInfoProvider then passes them, with the module, to that
 * method and checks the result for null. Because every provider is resolved before the module
 * runs, a failure in any dependency stops the call before the module method is reached.
 */
package com.android.mcafee.providers.dagger;

import android.app.Application;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.providers.UserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigManagerModule_GetUserInfoProviderFactory implements Factory<UserInfoProvider> {
  private final ConfigManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public ConfigManagerModule_GetUserInfoProviderFactory(ConfigManagerModule module,
      Provider<Application> applicationProvider, Provider<ConfigManager> configManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configManagerProvider = configManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  @Override
  public UserInfoProvider get() {
    // Arguments are resolved left to right: application, then config manager, then product
    // settings. An exception from one provider means the later providers are never asked.
    return getUserInfoProvider(module, applicationProvider.get(), configManagerProvider.get(), productSettingsProvider.get());
  }

  public static ConfigManagerModule_GetUserInfoProviderFactory create(ConfigManagerModule module,
      Provider<Application> applicationProvider, Provider<ConfigManager> configManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new ConfigManagerModule_GetUserInfoProviderFactory(module, applicationProvider, configManagerProvider, productSettingsProvider);
  }

  public static UserInfoProvider getUserInfoProvider(ConfigManagerModule module,
      Application application, ConfigManager configManager, ProductSettings productSettings) {
    // The result is typed as the interface. If the module returns null, checkNotNullFromProvides
    // throws NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(module.getUserInfoProvider(application, configManager, productSettings));
  }
}

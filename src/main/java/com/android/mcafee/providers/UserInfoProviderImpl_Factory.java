/*
 * Creates UserInfoProviderImpl objects through their constructor from three dependencies: the
 * Application, a ConfigManager and a ProductSettings. Each dependency comes from a Provider held
 * since construction. get() resolves them and calls newInstance, which can also be used directly
 * with ready-made arguments.
 */
package com.android.mcafee.providers;

import android.app.Application;

import com.android.mcafee.productsettings.ProductSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class UserInfoProviderImpl_Factory implements Factory<UserInfoProviderImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public UserInfoProviderImpl_Factory(Provider<Application> applicationProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.configManagerProvider = configManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  @Override
  public UserInfoProviderImpl get() {
    // The providers are asked in argument order on every call, and the constructor runs each time.
    // For one instance to be shared, the Singleton scope recorded above has to be applied by
    // whatever holds this factory.
    return newInstance(applicationProvider.get(), configManagerProvider.get(), productSettingsProvider.get());
  }

  public static UserInfoProviderImpl_Factory create(Provider<Application> applicationProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new UserInfoProviderImpl_Factory(applicationProvider, configManagerProvider, productSettingsProvider);
  }

  public static UserInfoProviderImpl newInstance(Application application,
      ConfigManager configManager, ProductSettings productSettings) {
    return new UserInfoProviderImpl(application, configManager, productSettings);
  }
}

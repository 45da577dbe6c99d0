/*
 * Turns the provideProductSettings method of a ProductSettingsModule into a
 * Factory<ProductSettings>. Each get() first resolves an AppStateManager and a ConfigManager from
 * their providers. It then passes them, together with the stored module, to the static
 * provideProductSettings, which rejects a null result.
 */
package com.android.mcafee.productsettings.dagger;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.storage.AppStateManager;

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
public final class ProductSettingsModule_ProvideProductSettingsFactory implements Factory<ProductSettings> {
  // This is the module whose method does the actual construction. It is held for the whole life of
  // the factory.
  private final ProductSettingsModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public ProductSettingsModule_ProvideProductSettingsFactory(ProductSettingsModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ProductSettings get() {
    // Every get() calls the module again. The Singleton scope named in the annotation is not
    // enforced inside this class, so whether an instance is reused depends on what wraps the
    // factory.
    return provideProductSettings(module, appStateManagerProvider.get(), configManagerProvider.get());
  }

  public static ProductSettingsModule_ProvideProductSettingsFactory create(
      ProductSettingsModule module, Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new ProductSettingsModule_ProvideProductSettingsFactory(module, appStateManagerProvider, configManagerProvider);
  }

  public static ProductSettings provideProductSettings(ProductSettingsModule module,
      AppStateManager appStateManager, ConfigManager configManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never hands back null.
    return Preconditions.checkNotNullFromProvides(module.provideProductSettings(appStateManager, configManager));
  }
}

/*
 * Supplies the VPNTokenProvider by passing an Application, OkHttpConnections,
 * ExternalDependencyProvider, ProductSettings, a separate OkHttpClient and a ConfigProvider to the
 * module's provideVPNTokenProvider. The providers are kept unresolved until get(), which fetches
 * all six and delegates to the static helper. The result feeds the VPNManagerUI factory in this
 * package as that factory's third input.
 */
package com.zenrivio.vpn.dagger;

import android.app.Application;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.android.mcafee.productsettings.ProductSettings;
import com.zenrivio.vpn.provider.ConfigProvider;
import com.zenrivio.vpn.provider.ExternalDependencyProvider;
import com.zenrivio.vpn.provider.VPNTokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class VPNManagerUIModule_ProvideVPNTokenProviderFactory implements Factory<VPNTokenProvider> {
  private final VPNManagerUIModule module;

  private final Provider<Application> applicationProvider;

  // This and okHttpClientProvider are kept side by side, so the module receives both the
  // connection helper and a concrete OkHttpClient rather than deriving one from the other here.
  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  private final Provider<ExternalDependencyProvider> externalDependencyProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ConfigProvider> configProvider;

  public VPNManagerUIModule_ProvideVPNTokenProviderFactory(VPNManagerUIModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<ExternalDependencyProvider> externalDependencyProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ConfigProvider> configProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.externalDependencyProvider = externalDependencyProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public VPNTokenProvider get() {
    // The six providers are resolved in parameter order on each call. The Singleton metadata does
    // not stop get() from building a new token provider each time it is invoked directly.
    return provideVPNTokenProvider(module, applicationProvider.get(), okHttpConnectionsProvider.get(), externalDependencyProvider.get(), productSettingsProvider.get(), okHttpClientProvider.get(), configProvider.get());
  }

  public static VPNManagerUIModule_ProvideVPNTokenProviderFactory create(
      VPNManagerUIModule module, Provider<Application> applicationProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<ExternalDependencyProvider> externalDependencyProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ConfigProvider> configProvider) {
    return new VPNManagerUIModule_ProvideVPNTokenProviderFactory(module, applicationProvider, okHttpConnectionsProvider, externalDependencyProvider, productSettingsProvider, okHttpClientProvider, configProvider);
  }

  public static VPNTokenProvider provideVPNTokenProvider(VPNManagerUIModule instance,
      Application application, OkHttpConnections okHttpConnections,
      ExternalDependencyProvider externalDependencyProvider,
      ProductSettings productSettings, OkHttpClient okHttpClient, ConfigProvider configProvider) {
    // This helper is static so it can run without a factory. A null from the module's
    // provideVPNTokenProvider is turned into a NullPointerException before it can reach the
    // VPNManagerUI construction.
    return Preconditions.checkNotNullFromProvides(instance.provideVPNTokenProvider(application, okHttpConnections, externalDependencyProvider, productSettings, okHttpClient, configProvider));
  }
}

/*
 * Builds VPNCellularConnectionManagerImpl for Dagger from a Context provider and a ProductSettings
 * provider. get asks each provider for a value at call time and passes both to newInstance, so
 * every call constructs a new manager.
 */
package com.zenrivio.vpn;

import android.content.Context;

import com.android.mcafee.productsettings.ProductSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VPNCellularConnectionManagerImpl_Factory implements Factory<VPNCellularConnectionManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public VPNCellularConnectionManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.contextProvider = contextProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  @Override
  public VPNCellularConnectionManagerImpl get() {
    // Providers are read in constructor-argument order: the context first, then the product
    // settings.
    return newInstance(contextProvider.get(), productSettingsProvider.get());
  }

  public static VPNCellularConnectionManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new VPNCellularConnectionManagerImpl_Factory(contextProvider, productSettingsProvider);
  }

  /**
   * Takes values that are already resolved and calls the constructor directly, with no providers
   * involved.
   */
  public static VPNCellularConnectionManagerImpl newInstance(Context context,
      ProductSettings productSettings) {
    return new VPNCellularConnectionManagerImpl(context, productSettings);
  }
}

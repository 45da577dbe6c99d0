/*
 * Builds the LegacyDataProvider binding by passing the Application and the MMSSecureKeyStore to
 * the module's provideLegacyProvider, each resolved from its provider when get runs. The static
 * provideLegacyProvider makes the actual module call and rejects a null return through
 * checkNotNullFromProvides. The key store comes from its own binding, so a binding for
 * MMSSecureKeyStore must exist before this factory's get can succeed.
 */
package com.android.mcafee.upgrade.dagger;

import android.app.Application;

import com.android.mcafee.upgrade.provider.LegacyDataProvider;
import com.zenrivio.android.security.store.MMSSecureKeyStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UpgradeModule_ProvideLegacyProviderFactory implements Factory<LegacyDataProvider> {
  private final UpgradeModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<MMSSecureKeyStore> keyStoreProvider;

  public UpgradeModule_ProvideLegacyProviderFactory(UpgradeModule module,
      Provider<Application> applicationProvider, Provider<MMSSecureKeyStore> keyStoreProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.keyStoreProvider = keyStoreProvider;
  }

  @Override
  public LegacyDataProvider get() {
    // Both dependencies are fetched at call time in argument order, Application first and then the
    // key store.
    return provideLegacyProvider(module, applicationProvider.get(), keyStoreProvider.get());
  }

  public static UpgradeModule_ProvideLegacyProviderFactory create(UpgradeModule module,
      Provider<Application> applicationProvider, Provider<MMSSecureKeyStore> keyStoreProvider) {
    return new UpgradeModule_ProvideLegacyProviderFactory(module, applicationProvider, keyStoreProvider);
  }

  public static LegacyDataProvider provideLegacyProvider(UpgradeModule instance,
      Application application, MMSSecureKeyStore keyStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyProvider(application, keyStore));
  }
}

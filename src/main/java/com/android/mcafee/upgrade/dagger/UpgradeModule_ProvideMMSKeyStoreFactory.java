/*
 * Supplies the MMSSecureKeyStore binding by resolving the Application from its provider on each
 * get call and passing it to the module's provideMMSKeyStore. A null from the module method fails
 * in checkNotNullFromProvides rather than being injected. MMSSecureKeyStore is also the keyStore
 * input type of both LegacyDataProvider factories.
 */
package com.android.mcafee.upgrade.dagger;

import android.app.Application;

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
public final class UpgradeModule_ProvideMMSKeyStoreFactory implements Factory<MMSSecureKeyStore> {
  private final UpgradeModule module;

  private final Provider<Application> applicationProvider;

  public UpgradeModule_ProvideMMSKeyStoreFactory(UpgradeModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MMSSecureKeyStore get() {
    return provideMMSKeyStore(module, applicationProvider.get());
  }

  public static UpgradeModule_ProvideMMSKeyStoreFactory create(UpgradeModule module,
      Provider<Application> applicationProvider) {
    return new UpgradeModule_ProvideMMSKeyStoreFactory(module, applicationProvider);
  }

  /**
   * Can be called without a factory instance when the Application is already in hand.
   */
  public static MMSSecureKeyStore provideMMSKeyStore(UpgradeModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideMMSKeyStore(application));
  }
}

/*
 * Creates LegacyDataProviderImpl directly through its constructor, with the Application and the
 * MMSSecureKeyStore resolved from their providers each time get runs. Unlike the module factory
 * for LegacyDataProvider, its scope metadata names no scope, and newInstance does no null check
 * because a constructor cannot return null.
 */
package com.android.mcafee.upgrade.provider;

import android.app.Application;

import com.zenrivio.android.security.store.MMSSecureKeyStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyDataProviderImpl_Factory implements Factory<LegacyDataProviderImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<MMSSecureKeyStore> keyStoreProvider;

  public LegacyDataProviderImpl_Factory(Provider<Application> applicationProvider,
      Provider<MMSSecureKeyStore> keyStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.keyStoreProvider = keyStoreProvider;
  }

  @Override
  public LegacyDataProviderImpl get() {
    return newInstance(applicationProvider.get(), keyStoreProvider.get());
  }

  public static LegacyDataProviderImpl_Factory create(Provider<Application> applicationProvider,
      Provider<MMSSecureKeyStore> keyStoreProvider) {
    return new LegacyDataProviderImpl_Factory(applicationProvider, keyStoreProvider);
  }

  /**
   * Static construction path that takes already-resolved values and skips the providers; each call
   * builds a new instance.
   */
  public static LegacyDataProviderImpl newInstance(Application application,
      MMSSecureKeyStore keyStore) {
    return new LegacyDataProviderImpl(application, keyStore);
  }
}

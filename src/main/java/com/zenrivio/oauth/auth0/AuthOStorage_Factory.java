/*
 * Creates AuthOStorage objects for Dagger from a single AppStateManager, which it asks the stored
 * provider for on every get.
 */
package com.zenrivio.oauth.auth0;

import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Nothing here caches the result, so whatever wraps the factory must enforce the recorded
 * Singleton scope. Called directly, each get builds a fresh AuthOStorage.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthOStorage_Factory implements Factory<AuthOStorage> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public AuthOStorage_Factory(Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public AuthOStorage get() {
    return newInstance(appStateManagerProvider.get());
  }

  public static AuthOStorage_Factory create(Provider<AppStateManager> appStateManagerProvider) {
    return new AuthOStorage_Factory(appStateManagerProvider);
  }

  public static AuthOStorage newInstance(AppStateManager appStateManager) {
    return new AuthOStorage(appStateManager);
  }
}

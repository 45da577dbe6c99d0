/*
 * Builds AnonymousTokenProvider objects from the Application and the app-state object. get()
 * resolves both Providers and hands them to newInstance, which calls the constructor, while
 * create() just stores the Providers. No scope is declared, so every get() produces a fresh
 * provider.
 */
package com.zenrivio.oauth.tokenproviders;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnonymousTokenProvider_Factory implements Factory<AnonymousTokenProvider> {
  private final Provider<Application> application;

  private final Provider<AppStateManager> appStateManager;

  public AnonymousTokenProvider_Factory(final Provider<Application> application,
      final Provider<AppStateManager> appStateManager) {
    this.application = application;
    this.appStateManager = appStateManager;
  }

  @Override
  public AnonymousTokenProvider get() {
    // Both Providers are queried on each call, in constructor order, with no caching in this
    // factory.
    return newInstance(application.get(), appStateManager.get());
  }

  public static AnonymousTokenProvider_Factory create(final Provider<Application> application,
      final Provider<AppStateManager> appStateManager) {
    return new AnonymousTokenProvider_Factory(application, appStateManager);
  }

  public static AnonymousTokenProvider newInstance(Application application,
      AppStateManager appStateManager) {
    return new AnonymousTokenProvider(application, appStateManager);
  }
}

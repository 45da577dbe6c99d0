/*
 * Builds EulaAccessTokenInterceptor objects for Dagger from a single AppStateManager dependency.
 * get() pulls the AppStateManager from the provider stored at construction and passes it to
 * newInstance, which calls the interceptor's constructor, while create and the constructor only
 * store the provider.
 */
package com.android.mcafee.activation.eula.cloudservicetrackv2.interceptor;

import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EulaAccessTokenInterceptor_Factory implements Factory<EulaAccessTokenInterceptor> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public EulaAccessTokenInterceptor_Factory(Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public EulaAccessTokenInterceptor get() {
    // The provider is asked again on every call and newInstance always uses new, so each get()
    // yields a separate interceptor; whether they share one AppStateManager depends on that
    // manager's own binding.
    return newInstance(appStateManagerProvider.get());
  }

  public static EulaAccessTokenInterceptor_Factory create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new EulaAccessTokenInterceptor_Factory(appStateManagerProvider);
  }

  public static EulaAccessTokenInterceptor newInstance(AppStateManager appStateManager) {
    return new EulaAccessTokenInterceptor(appStateManager);
  }
}

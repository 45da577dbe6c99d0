/*
 * Builds ExternalDataProvidersImpl objects for Dagger from a user-info provider and an app-state
 * object. get() pulls one instance from each Provider and passes them to newInstance, which calls
 * the constructor, while create() only stores the two Providers. The empty scope metadata declares
 * no scope, so each get() call yields a new object.
 */
package com.zenrivio.oauth.providers;

import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalDataProvidersImpl_Factory implements Factory<ExternalDataProvidersImpl> {
  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<AppStateManager> appStateManager;

  public ExternalDataProvidersImpl_Factory(final Provider<UserInfoProvider> userInfoProvider,
      final Provider<AppStateManager> appStateManager) {
    this.userInfoProvider = userInfoProvider;
    this.appStateManager = appStateManager;
  }

  @Override
  public ExternalDataProvidersImpl get() {
    // Both Providers are asked again on every call, so whether the two dependencies are shared
    // between instances depends on their own bindings.
    return newInstance(userInfoProvider.get(), appStateManager.get());
  }

  public static ExternalDataProvidersImpl_Factory create(
      final Provider<UserInfoProvider> userInfoProvider,
      final Provider<AppStateManager> appStateManager) {
    return new ExternalDataProvidersImpl_Factory(userInfoProvider, appStateManager);
  }

  public static ExternalDataProvidersImpl newInstance(UserInfoProvider userInfoProvider,
      AppStateManager appStateManager) {
    return new ExternalDataProvidersImpl(userInfoProvider, appStateManager);
  }
}

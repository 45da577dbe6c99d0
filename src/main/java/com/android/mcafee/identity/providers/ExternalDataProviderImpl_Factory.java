/*
 * Builds ExternalDataProviderImpl objects for dependency injection. Each call to get reads an
 * AppStateManager and then a UserInfoProvider from the two stored providers, and newInstance
 * passes them to the constructor in that same order. create builds the factory from the providers
 * without resolving either of them.
 */
package com.android.mcafee.identity.providers;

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
public final class ExternalDataProviderImpl_Factory implements Factory<ExternalDataProviderImpl> {
  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Despite its name, this field holds a Provider of UserInfoProvider, not a UserInfoProvider; get
   * unwraps it.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  public ExternalDataProviderImpl_Factory(Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public ExternalDataProviderImpl get() {
    return newInstance(appStateManagerProvider.get(), userInfoProvider.get());
  }

  public static ExternalDataProviderImpl_Factory create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new ExternalDataProviderImpl_Factory(appStateManagerProvider, userInfoProvider);
  }

  public static ExternalDataProviderImpl newInstance(AppStateManager appStateManager,
      UserInfoProvider userInfoProvider) {
    return new ExternalDataProviderImpl(appStateManager, userInfoProvider);
  }
}

/*
 * Builds ExternalDependencyProviderImpl for dependency injection from three providers: an
 * AppStateManager, a String and a UserInfoProvider. get() asks each provider for a value on every
 * call and constructs a new instance each time, so this factory caches nothing. create wraps a set
 * of providers, while newInstance builds directly from values already in hand.
 */
package com.zenrivio.ispsdk.provider;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExternalDependencyProviderImpl_Factory implements Factory<ExternalDependencyProviderImpl> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<String> stringProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  public ExternalDependencyProviderImpl_Factory(
      Provider<AppStateManager> appStateManagerProvider, Provider<String> stringProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.stringProvider = stringProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public ExternalDependencyProviderImpl get() {
    // Provider values are fetched in constructor-argument order: app state, then the string, then
    // user info.
    return newInstance(appStateManagerProvider.get(), stringProvider.get(), userInfoProvider.get());
  }

  public static ExternalDependencyProviderImpl_Factory create(
      Provider<AppStateManager> appStateManagerProvider, Provider<String> stringProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new ExternalDependencyProviderImpl_Factory(appStateManagerProvider, stringProvider, userInfoProvider);
  }

  public static ExternalDependencyProviderImpl newInstance(AppStateManager appStateManager,
      String string, UserInfoProvider userInfoProvider) {
    return new ExternalDependencyProviderImpl(appStateManager, string, userInfoProvider);
  }
}

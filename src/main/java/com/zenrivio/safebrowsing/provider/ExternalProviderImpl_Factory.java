/*
 * Builds ExternalProviderImpl directly from an AppStateManager and an AppLocalStateManager, which
 * the component supplies as providers through create. No scope is recorded, so each get resolves
 * both providers and returns a new instance. This class shares nothing between calls.
 */
package com.zenrivio.safebrowsing.provider;

import com.android.mcafee.ruleengine.AppLocalStateManager;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExternalProviderImpl_Factory implements Factory<ExternalProviderImpl> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public ExternalProviderImpl_Factory(Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  @Override
  public ExternalProviderImpl get() {
    // appStateManagerProvider is asked first; an exception from either provider propagates before
    // any instance is built.
    return newInstance(appStateManagerProvider.get(), appLocalStateManagerProvider.get());
  }

  public static ExternalProviderImpl_Factory create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new ExternalProviderImpl_Factory(appStateManagerProvider, appLocalStateManagerProvider);
  }

  // Calls the constructor with the arguments in its own parameter order, so the result is never
  // null.
  public static ExternalProviderImpl newInstance(AppStateManager appStateManager,
      AppLocalStateManager appLocalStateManager) {
    return new ExternalProviderImpl(appStateManager, appLocalStateManager);
  }
}

/*
 * Supplies the singleton-scoped ExternalDependencyProvider by passing an AppStateManager from its
 * provider to the module's provideExternalDependencyProvider. The binding has no qualifier. This
 * factory keeps no instance, so each get() fetches the AppStateManager and calls the module again.
 * The static method lets the same construction run with an AppStateManager that is already in
 * hand.
 */
package com.zenrivio.vsm.dagger;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.vsm.provider.ExternalDependencyProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VSMManagerModule_ProvideExternalDependencyProviderFactory implements Factory<ExternalDependencyProvider> {
  private final VSMManagerModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  public VSMManagerModule_ProvideExternalDependencyProviderFactory(VSMManagerModule module,
      Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public ExternalDependencyProvider get() {
    return provideExternalDependencyProvider(module, appStateManagerProvider.get());
  }

  public static VSMManagerModule_ProvideExternalDependencyProviderFactory create(
      VSMManagerModule module, Provider<AppStateManager> appStateManagerProvider) {
    return new VSMManagerModule_ProvideExternalDependencyProviderFactory(module, appStateManagerProvider);
  }

  public static ExternalDependencyProvider provideExternalDependencyProvider(
      VSMManagerModule instance, AppStateManager appStateManager) {
    // A null result throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalDependencyProvider(appStateManager));
  }
}

/*
 * Builds the ExternalDependencyProvider from three collaborators: the app state manager, the user
 * info provider and the feature manager. The module instance and the three providers are fixed at
 * construction. Each get obtains one value from every provider and passes them in the same order
 * to the module's provideExternalDependencyProvider. The result is null-checked before it is
 * returned.
 */
package com.zenrivio.vpn.dagger;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.vpn.provider.ExternalDependencyProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Marked as a Singleton binding, yet get itself always calls the module again; single-instance
 * behaviour comes only from a caching wrapper around this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VPNManagerUIModule_ProvideExternalDependencyProviderFactory implements Factory<ExternalDependencyProvider> {
  private final VPNManagerUIModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public VPNManagerUIModule_ProvideExternalDependencyProviderFactory(VPNManagerUIModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public ExternalDependencyProvider get() {
    // Java evaluates the arguments left to right, so the app state manager, user info provider and
    // feature manager are fetched in that order; if one of them throws, the later ones are never
    // requested and the module is not called.
    return provideExternalDependencyProvider(module, appStateManagerProvider.get(), userInfoProviderProvider.get(), featureManagerProvider.get());
  }

  public static VPNManagerUIModule_ProvideExternalDependencyProviderFactory create(
      VPNManagerUIModule module, Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new VPNManagerUIModule_ProvideExternalDependencyProviderFactory(module, appStateManagerProvider, userInfoProviderProvider, featureManagerProvider);
  }

  // Static so a component can call the module method directly with values it already holds; the
  // argument order must match the module method's parameters.
  public static ExternalDependencyProvider provideExternalDependencyProvider(
      VPNManagerUIModule instance, AppStateManager appStateManager,
      UserInfoProvider userInfoProvider, FeatureManager featureManager) {
    // Throws NullPointerException when the module yields null, since the binding is not declared
    // nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalDependencyProvider(appStateManager, userInfoProvider, featureManager));
  }
}

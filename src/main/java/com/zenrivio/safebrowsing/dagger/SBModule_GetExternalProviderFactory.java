/*
 * Supplies an ExternalProvider for Dagger by passing an AppStateManager and an
 * AppLocalStateManager to SBModule.getExternalProvider. The dependencies arrive as providers at
 * create time and are only resolved when get runs, so building this factory does not build its
 * inputs. Each get resolves both of them again, and the static helper rejects a null result.
 */
package com.zenrivio.safebrowsing.dagger;

import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.safebrowsing.provider.ExternalProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata(value = "com.zenrivio.safebrowsing.dagger.SBScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SBModule_GetExternalProviderFactory implements Factory<ExternalProvider> {
  private final SBModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public SBModule_GetExternalProviderFactory(SBModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  @Override
  public ExternalProvider get() {
    // appStateManagerProvider is resolved before appLocalStateManagerProvider, matching the module
    // method's parameter order; nothing is cached here.
    return getExternalProvider(module, appStateManagerProvider.get(), appLocalStateManagerProvider.get());
  }

  public static SBModule_GetExternalProviderFactory create(SBModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new SBModule_GetExternalProviderFactory(module, appStateManagerProvider, appLocalStateManagerProvider);
  }

  // Static, so callers that already hold both instances can skip the providers; a null from the
  // module becomes a NullPointerException rather than a null binding.
  public static ExternalProvider getExternalProvider(SBModule instance,
      AppStateManager appStateManager, AppLocalStateManager appLocalStateManager) {
    return Preconditions.checkNotNullFromProvides(instance.getExternalProvider(appStateManager, appLocalStateManager));
  }
}

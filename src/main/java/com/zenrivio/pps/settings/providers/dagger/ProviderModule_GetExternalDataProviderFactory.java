/*
 * Supplies an ExternalDataProvider to the Dagger graph through
 * ProviderModule.getExternalDataProvider. The factory holds the module and two providers. Each
 * get() resolves an AppStateManager and then a FeatureManager, hands both to the module method and
 * checks that the result is non-null. Nothing is cached here, so every get() calls the module
 * method again.
 */
package com.zenrivio.pps.settings.providers.dagger;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.pps.settings.providers.ExternalDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProviderModule_GetExternalDataProviderFactory implements Factory<ExternalDataProvider> {
    private final ProviderModule module;

    private final Provider<AppStateManager> appStateManagerProvider;

    private final Provider<FeatureManager> featureManagerProvider;

    public ProviderModule_GetExternalDataProviderFactory(ProviderModule module,
            Provider<AppStateManager> appStateManagerProvider,
            Provider<FeatureManager> featureManagerProvider) {
        this.module = module;

        this.appStateManagerProvider = appStateManagerProvider;

        this.featureManagerProvider = featureManagerProvider;
    }

    @Override
    public ExternalDataProvider get() {
      // Both dependencies are resolved before the module call, so a failure in either provider
      // surfaces here rather than inside the module.
      return getExternalDataProvider(module, appStateManagerProvider.get(), featureManagerProvider.get());
    }

    public static ProviderModule_GetExternalDataProviderFactory create(ProviderModule module,
            Provider<AppStateManager> appStateManagerProvider,
            Provider<FeatureManager> featureManagerProvider) {
      return new ProviderModule_GetExternalDataProviderFactory(module, appStateManagerProvider, featureManagerProvider);
    }

    public static ExternalDataProvider getExternalDataProvider(ProviderModule instance,
            AppStateManager appStateManager, FeatureManager featureManager) {
      // Throws rather than returning null when the module method yields null.
      return Preconditions.checkNotNullFromProvides(instance.getExternalDataProvider(appStateManager, featureManager));
    }
}

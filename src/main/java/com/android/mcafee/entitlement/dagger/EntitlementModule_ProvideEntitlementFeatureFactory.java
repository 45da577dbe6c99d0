/*
 * Supplies EntitledFeatures by passing an AppStateManager to
 * EntitlementModule.provideEntitlementFeature. Both routes end at the same static helper: get()
 * pulls the AppStateManager from its provider at call time and hands it over with the module,
 * while callers that already hold both can call the helper directly.
 */
package com.android.mcafee.entitlement.dagger;

import com.android.mcafee.entitlement.EntitledFeatures;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope here is metadata for the graph. get() keeps no cached EntitledFeatures and
 * calls the module on every invocation.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class EntitlementModule_ProvideEntitlementFeatureFactory implements Factory<EntitledFeatures> {
  private final EntitlementModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  public EntitlementModule_ProvideEntitlementFeatureFactory(EntitlementModule module,
      Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public EntitledFeatures get() {
    return provideEntitlementFeature(module, appStateManagerProvider.get());
  }

  public static EntitlementModule_ProvideEntitlementFeatureFactory create(EntitlementModule module,
      Provider<AppStateManager> appStateManagerProvider) {
    return new EntitlementModule_ProvideEntitlementFeatureFactory(module, appStateManagerProvider);
  }

  public static EntitledFeatures provideEntitlementFeature(EntitlementModule instance,
      AppStateManager appStateManager) {
    // checkNotNullFromProvides throws if the module method returns null, so a null
    // EntitledFeatures never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideEntitlementFeature(appStateManager));
  }
}

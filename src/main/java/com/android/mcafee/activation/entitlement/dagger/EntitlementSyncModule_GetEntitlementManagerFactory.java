/*
 * Supplies an EntitlementManager by calling EntitlementSyncModule.getEntitlementManager with the
 * Application, an EntitlementApi and the EntitledFeatures. Three providers are kept in fields and
 * read only when get runs. Their values then go through the static getEntitlementManager, which
 * throws NullPointerException if the module returns null.
 */
package com.android.mcafee.activation.entitlement.dagger;

import android.app.Application;

import com.android.mcafee.activation.entitlement.EntitlementManager;
import com.android.mcafee.activation.entitlement.cloudservice.EntitlementApi;
import com.android.mcafee.entitlement.EntitledFeatures;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class EntitlementSyncModule_GetEntitlementManagerFactory implements Factory<EntitlementManager> {
  private final EntitlementSyncModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<EntitlementApi> entitlementApiProvider;

  private final Provider<EntitledFeatures> entitledFeaturesProvider;

  // Only stores the module and providers; no dependency is resolved until get.
  public EntitlementSyncModule_GetEntitlementManagerFactory(EntitlementSyncModule module,
      Provider<Application> applicationProvider,
      Provider<EntitlementApi> entitlementApiProvider,
      Provider<EntitledFeatures> entitledFeaturesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.entitlementApiProvider = entitlementApiProvider;
    this.entitledFeaturesProvider = entitledFeaturesProvider;
  }

  @Override
  public EntitlementManager get() {
    // Providers are read in argument order: application, API, entitled features. An exception from
    // one of them stops the later reads.
    return getEntitlementManager(module, applicationProvider.get(), entitlementApiProvider.get(), entitledFeaturesProvider.get());
  }

  public static EntitlementSyncModule_GetEntitlementManagerFactory create(
      EntitlementSyncModule module, Provider<Application> applicationProvider,
      Provider<EntitlementApi> entitlementApiProvider,
      Provider<EntitledFeatures> entitledFeaturesProvider) {
    return new EntitlementSyncModule_GetEntitlementManagerFactory(module, applicationProvider, entitlementApiProvider, entitledFeaturesProvider);
  }

  public static EntitlementManager getEntitlementManager(EntitlementSyncModule instance,
      Application application, EntitlementApi entitlementApi,
      EntitledFeatures entitledFeatures) {
    // Callers that already hold all three values can use this static method directly and get the
    // same null check as get.
    return Preconditions.checkNotNullFromProvides(instance.getEntitlementManager(application, entitlementApi, entitledFeatures));
  }
}

/*
 * Fills two fields, mEntitlementManager and mFeatureManager, on a SyncEntitlementAction that
 * already exists. One provider is held per field. injectMembers asks each provider for a value and
 * stores it through a matching static setter. Either setter can also be called alone to set one
 * field with a known value.
 */
package com.android.mcafee.activation.entitlement.actions;

import com.android.mcafee.activation.entitlement.EntitlementManager;
import com.android.mcafee.features.FeatureManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class SyncEntitlementAction_MembersInjector implements MembersInjector<SyncEntitlementAction> {
  // Read on every injectMembers call, not once at construction.
  private final Provider<EntitlementManager> entitlementManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public SyncEntitlementAction_MembersInjector(
      Provider<EntitlementManager> entitlementManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.entitlementManagerProvider = entitlementManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<SyncEntitlementAction> create(
      Provider<EntitlementManager> entitlementManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new SyncEntitlementAction_MembersInjector(entitlementManagerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(SyncEntitlementAction instance) {
    // The entitlement manager is fetched and set before the feature manager. If this provider
    // throws, neither field is written by this call. If the next one throws, only
    // mEntitlementManager has been written.
    injectMEntitlementManager(instance, entitlementManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.entitlement.actions.SyncEntitlementAction.mEntitlementManager")
  public static void injectMEntitlementManager(SyncEntitlementAction instance,
      EntitlementManager mEntitlementManager) {
    // A plain field write with no null check, so a provider returning null leaves the field null.
    instance.mEntitlementManager = mEntitlementManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.entitlement.actions.SyncEntitlementAction.mFeatureManager")
  public static void injectMFeatureManager(SyncEntitlementAction instance,
      FeatureManager mFeatureManager) {
    // The same direct write as above, so the field must be visible from this package.
    instance.mFeatureManager = mFeatureManager;
  }
}

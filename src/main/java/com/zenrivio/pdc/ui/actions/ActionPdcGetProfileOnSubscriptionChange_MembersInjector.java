/*
 * Injects four fields into an ActionPdcGetProfileOnSubscriptionChange: app state manager, feature
 * manager, PDC manager and entitled features. The constructor and the static create factory differ
 * only in that create returns the instance typed as MembersInjector; both just store the
 * providers. injectMembers reads each provider once per call, in declared order, and assigns the
 * result through the matching static setter. Each setter writes its field directly and may also be
 * called alone to set one field.
 */
package com.zenrivio.pdc.ui.actions;

import com.android.mcafee.entitlement.EntitledFeatures;
import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.sdk.pdc.PDCManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionPdcGetProfileOnSubscriptionChange_MembersInjector implements MembersInjector<ActionPdcGetProfileOnSubscriptionChange> {
  // Holding providers instead of values puts off every lookup until injectMembers, so building
  // this injector calls get() on none of the four providers.
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PDCManager> pdcManagerProvider;

  private final Provider<EntitledFeatures> entitledFeaturesProvider;

  public ActionPdcGetProfileOnSubscriptionChange_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<PDCManager> pdcManagerProvider,
      Provider<EntitledFeatures> entitledFeaturesProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.pdcManagerProvider = pdcManagerProvider;
    this.entitledFeaturesProvider = entitledFeaturesProvider;
  }

  public static MembersInjector<ActionPdcGetProfileOnSubscriptionChange> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<PDCManager> pdcManagerProvider,
      Provider<EntitledFeatures> entitledFeaturesProvider) {
    return new ActionPdcGetProfileOnSubscriptionChange_MembersInjector(appStateManagerProvider, featureManagerProvider, pdcManagerProvider, entitledFeaturesProvider);
  }

  @Override
  public void injectMembers(ActionPdcGetProfileOnSubscriptionChange instance) {
    // The four setters run in sequence with no rollback, so an exception from a later provider
    // leaves the earlier fields already set.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMPDCManager(instance, pdcManagerProvider.get());
    // Each call asks the providers again; whether the same object or a new one comes back depends
    // on how each provider is bound.
    injectMEntitledFeatures(instance, entitledFeaturesProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.actions.ActionPdcGetProfileOnSubscriptionChange.mAppStateManager")
  public static void injectMAppStateManager(ActionPdcGetProfileOnSubscriptionChange instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.actions.ActionPdcGetProfileOnSubscriptionChange.mFeatureManager")
  public static void injectMFeatureManager(ActionPdcGetProfileOnSubscriptionChange instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.actions.ActionPdcGetProfileOnSubscriptionChange.mPDCManager")
  public static void injectMPDCManager(ActionPdcGetProfileOnSubscriptionChange instance,
      PDCManager mPDCManager) {
    instance.mPDCManager = mPDCManager;
  }

  // All four setters write fields on the instance directly, so those fields must be reachable from
  // this package.
  @InjectedFieldSignature("com.zenrivio.pdc.ui.actions.ActionPdcGetProfileOnSubscriptionChange.mEntitledFeatures")
  public static void injectMEntitledFeatures(ActionPdcGetProfileOnSubscriptionChange instance,
      EntitledFeatures mEntitledFeatures) {
    instance.mEntitledFeatures = mEntitledFeatures;
  }
}

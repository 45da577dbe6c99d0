/*
 * Populates the two dependency fields of an existing FeatureListSyncAction: its FeatureListManager
 * and its AppStateManager. injectMembers reads each stored provider once and forwards the value to
 * a static setter that assigns the field directly. The action's fields stay unset until this runs.
 */
package com.android.mcafee.activation.productfeature;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeatureListSyncAction_MembersInjector implements MembersInjector<FeatureListSyncAction> {
  private final Provider<FeatureListManager> featureListManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public FeatureListSyncAction_MembersInjector(
      Provider<FeatureListManager> featureListManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.featureListManagerProvider = featureListManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<FeatureListSyncAction> create(
      Provider<FeatureListManager> featureListManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new FeatureListSyncAction_MembersInjector(featureListManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(FeatureListSyncAction instance) {
    // The feature list manager is set before the app state manager. If the second provider throws,
    // the feature list manager is already assigned and the app state manager is not.
    injectFeatureListManager(instance, featureListManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.productfeature.FeatureListSyncAction.featureListManager")
  public static void injectFeatureListManager(FeatureListSyncAction instance,
      FeatureListManager featureListManager) {
    instance.featureListManager = featureListManager;
  }

  // Static so a caller already holding an AppStateManager can set only this field without the
  // providers. No null check is made, so passing null clears it.
  @InjectedFieldSignature("com.android.mcafee.activation.productfeature.FeatureListSyncAction.mAppStateManager")
  public static void injectMAppStateManager(FeatureListSyncAction instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}

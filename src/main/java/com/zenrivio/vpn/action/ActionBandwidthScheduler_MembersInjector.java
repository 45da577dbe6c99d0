/*
 * Supplies an ActionBandwidthScheduler with its AppStateManager and FeatureManager after
 * construction. The two Providers are kept as given, and each injectMembers call resolves both and
 * assigns them through the static inject methods. The target fields are written directly from this
 * package, so they must not be private.
 */
package com.zenrivio.vpn.action;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActionBandwidthScheduler_MembersInjector implements MembersInjector<ActionBandwidthScheduler> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public ActionBandwidthScheduler_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<ActionBandwidthScheduler> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new ActionBandwidthScheduler_MembersInjector(appStateManagerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(ActionBandwidthScheduler instance) {
    // The state manager is assigned before the feature manager; a throw from the second get()
    // leaves the first field already set.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionBandwidthScheduler.mAppStateManager")
  public static void injectMAppStateManager(ActionBandwidthScheduler instance,
      AppStateManager mAppStateManager) {
    // The annotation's string names the exact field written here, so renaming mAppStateManager on
    // the target means changing both.
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionBandwidthScheduler.featureManager")
  public static void injectFeatureManager(ActionBandwidthScheduler instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}

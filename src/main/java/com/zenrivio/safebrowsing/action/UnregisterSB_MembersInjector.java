/*
 * Sets an SBManager, an AppStateManager and a FeatureManager on an existing UnregisterSB.
 * injectMembers resolves each stored provider and calls the matching static setter, which assigns
 * the field. The three setters can also be called separately.
 */
package com.zenrivio.safebrowsing.action;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.safebrowsing.SBManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UnregisterSB_MembersInjector implements MembersInjector<UnregisterSB> {
  private final Provider<SBManager> sbManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * This constructor takes the AppStateManager provider before the FeatureManager provider, which
   * is the reverse of InitializeSB_MembersInjector, so callers must follow this class's own order.
   */
  public UnregisterSB_MembersInjector(Provider<SBManager> sbManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.sbManagerProvider = sbManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<UnregisterSB> create(Provider<SBManager> sbManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new UnregisterSB_MembersInjector(sbManagerProvider, appStateManagerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(UnregisterSB instance) {
    // Injection follows the same AppStateManager-then-FeatureManager order. A provider that throws
    // leaves the earlier fields already assigned.
    injectSbManager(instance, sbManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.action.UnregisterSB.sbManager")
  public static void injectSbManager(UnregisterSB instance, SBManager sbManager) {
    instance.sbManager = sbManager;
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.action.UnregisterSB.appStateManager")
  public static void injectAppStateManager(UnregisterSB instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  /**
   * The annotation ties the setter to UnregisterSB.featureManager by its full name.
   */
  @InjectedFieldSignature("com.zenrivio.safebrowsing.action.UnregisterSB.featureManager")
  public static void injectFeatureManager(UnregisterSB instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}

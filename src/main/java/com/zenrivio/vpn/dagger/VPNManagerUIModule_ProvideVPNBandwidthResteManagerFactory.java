/*
 * Creates a VPNBandWidthResetManager by passing an Application, FeatureManager, AppStateManager
 * and AppLocalStateManager to the module's provideVPNBandwidthResteManager method. It works like
 * the expired-manager factory but takes no Subscription. The providers are stored when the factory
 * is built and resolved only inside get(), which delegates to the static helper. The helper
 * enforces a non-null result, and the factory keeps no instance between calls.
 */
package com.zenrivio.vpn.dagger;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.vpn.VPNBandWidthResetManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With no scope recorded, each get() builds a new reset manager, and these instances share nothing
 * except what their injected dependencies share.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class VPNManagerUIModule_ProvideVPNBandwidthResteManagerFactory implements Factory<VPNBandWidthResetManager> {
  private final VPNManagerUIModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public VPNManagerUIModule_ProvideVPNBandwidthResteManagerFactory(VPNManagerUIModule module,
      Provider<Application> applicationProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  @Override
  public VPNBandWidthResetManager get() {
    // The four lookups run in parameter order on every call. Because none of them is held in a
    // field, later changes in what a provider returns are picked up on the next call.
    return provideVPNBandwidthResteManager(module, applicationProvider.get(), featureManagerProvider.get(), appStateManagerProvider.get(), appLocalStateManagerProvider.get());
  }

  public static VPNManagerUIModule_ProvideVPNBandwidthResteManagerFactory create(
      VPNManagerUIModule module, Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new VPNManagerUIModule_ProvideVPNBandwidthResteManagerFactory(module, applicationProvider, featureManagerProvider, appStateManagerProvider, appLocalStateManagerProvider);
  }

  public static VPNBandWidthResetManager provideVPNBandwidthResteManager(VPNManagerUIModule instance,
      Application application, FeatureManager featureManager, AppStateManager appStateManager,
      AppLocalStateManager appLocalStateManager) {
    // Needs an already-resolved set of dependencies. A null from the module method becomes a
    // NullPointerException at this point rather than a null handed to the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideVPNBandwidthResteManager(application, featureManager, appStateManager, appLocalStateManager));
  }
}

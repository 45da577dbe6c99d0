/*
 * Builds a VPNBandwidthExpiredManager on request by passing an Application, FeatureManager,
 * AppStateManager, AppLocalStateManager and Subscription to the module's
 * provideVPNBandwidthExpiredManager method. The constructor, or create, stores the module and the
 * five providers without resolving any of them. get() resolves all five at call time and hands
 * them to the static helper, and the helper rejects a null result. Nothing is cached, so every
 * get() call runs the module method again and may receive fresh dependency instances.
 */
package com.zenrivio.vpn.dagger;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;
import com.zenrivio.vpn.VPNBandwidthExpiredManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata marks this binding as unscoped, so any consumer asking twice gets two
 * separate managers unless something outside this class keeps the first one.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class VPNManagerUIModule_ProvideVPNBandwidthExpiredManagerFactory implements Factory<VPNBandwidthExpiredManager> {
  private final VPNManagerUIModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  public VPNManagerUIModule_ProvideVPNBandwidthExpiredManagerFactory(VPNManagerUIModule module,
      Provider<Application> applicationProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<Subscription> subscriptionProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  // The arguments are evaluated left to right, so the providers are asked in parameter order. If
  // one provider throws, the providers after it are never asked and the module method is not
  // called.
  @Override
  public VPNBandwidthExpiredManager get() {
    return provideVPNBandwidthExpiredManager(module, applicationProvider.get(), featureManagerProvider.get(), appStateManagerProvider.get(), appLocalStateManagerProvider.get(), subscriptionProvider.get());
  }

  public static VPNManagerUIModule_ProvideVPNBandwidthExpiredManagerFactory create(
      VPNManagerUIModule module, Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<Subscription> subscriptionProvider) {
    return new VPNManagerUIModule_ProvideVPNBandwidthExpiredManagerFactory(module, applicationProvider, featureManagerProvider, appStateManagerProvider, appLocalStateManagerProvider, subscriptionProvider);
  }

  // This helper can be called without a factory instance when the dependencies are already in
  // hand. If the module method returns null, checkNotNullFromProvides throws a
  // NullPointerException, so the module must always return an object here.
  public static VPNBandwidthExpiredManager provideVPNBandwidthExpiredManager(
      VPNManagerUIModule instance, Application application, FeatureManager featureManager,
      AppStateManager appStateManager, AppLocalStateManager appLocalStateManager,
      Subscription subscription) {
    return Preconditions.checkNotNullFromProvides(instance.provideVPNBandwidthExpiredManager(application, featureManager, appStateManager, appLocalStateManager, subscription));
  }
}

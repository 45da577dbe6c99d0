/*
 * Assembles a PFManager from nine dependencies: the Application, a PFApi, a PFCApi, an
 * ExternalDataProvider, a FeatureManager, a Subscription, ProductSettings, a LedgerManager and a
 * NetworkCache. get pulls each one from its provider in that order and passes them all to
 * PFManagerModule.providePFManager through the static helper, which also rejects a null result.
 * PFApi and PFCApi are the same types that PFManagerModule_ProvidePFApiFactory and
 * PFManagerModule_ProvidePFCApiFactory produce.
 */
package com.android.mcafee.activation.productfeature.dagger;

import android.app.Application;

import com.android.mcafee.activation.productfeature.PFManager;
import com.android.mcafee.activation.productfeature.cloudservice.PFApi;
import com.android.mcafee.activation.productfeature.cloudservice.PFCApi;
import com.android.mcafee.activation.providers.ExternalDataProvider;
import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.network.NetworkCache;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.subscription.Subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PFManagerModule_ProvidePFManagerFactory implements Factory<PFManager> {
  /**
   * Held for the lifetime of the factory and used on every get call to perform the construction.
   */
  private final PFManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PFApi> pfApiProvider;

  private final Provider<PFCApi> pfcApiProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<NetworkCache> networkCacheProvider;

  /**
   * Arguments are passed by position, so the parameter order here, in create and in
   * providePFManager has to stay aligned with the module method's signature.
   */
  public PFManagerModule_ProvidePFManagerFactory(PFManagerModule module,
      Provider<Application> applicationProvider, Provider<PFApi> pfApiProvider,
      Provider<PFCApi> pfcApiProvider, Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<NetworkCache> networkCacheProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.pfApiProvider = pfApiProvider;
    this.pfcApiProvider = pfcApiProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.networkCacheProvider = networkCacheProvider;
  }

  public static PFManagerModule_ProvidePFManagerFactory create(PFManagerModule module,
      Provider<Application> applicationProvider, Provider<PFApi> pfApiProvider,
      Provider<PFCApi> pfcApiProvider, Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<NetworkCache> networkCacheProvider) {
    return new PFManagerModule_ProvidePFManagerFactory(module, applicationProvider, pfApiProvider, pfcApiProvider, externalDataProviderProvider, featureManagerProvider, subscriptionProvider, productSettingsProvider, ledgerManagerProvider, networkCacheProvider);
  }

  @Override
  public PFManager get() {
    // Every get resolves all nine providers before the manager is built. A failure in any one of
    // them prevents the PFManager from being created, and values already fetched are discarded.
    return providePFManager(module, applicationProvider.get(), pfApiProvider.get(), pfcApiProvider.get(), externalDataProviderProvider.get(), featureManagerProvider.get(), subscriptionProvider.get(), productSettingsProvider.get(), ledgerManagerProvider.get(), networkCacheProvider.get());
  }

  public static PFManager providePFManager(PFManagerModule instance, Application application,
      PFApi pfApi, PFCApi pfcApi, ExternalDataProvider externalDataProvider,
      FeatureManager featureManager, Subscription subscription,
      ProductSettings productSettings, LedgerManager ledgerManager,
      NetworkCache networkCache) {
    // The module's result passes through checkNotNullFromProvides, so a null shows up as a
    // NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providePFManager(application, pfApi, pfcApi, externalDataProvider, featureManager, subscription, productSettings, ledgerManager, networkCache));
  }
}

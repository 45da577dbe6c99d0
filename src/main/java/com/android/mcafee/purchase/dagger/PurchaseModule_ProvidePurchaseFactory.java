/*
 * Supplies Purchase objects for a singleton-scoped binding by passing a ProductSettings, a
 * FeatureManager and an AppStateManager to PurchaseModule.providePurchase. get() resolves the
 * three providers in that order and goes through the static providePurchase, which rejects a null
 * result.
 */
package com.android.mcafee.purchase.dagger;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.purchase.Purchase;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here. Nothing in this class caches, so each get() call
 * builds a new Purchase through the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PurchaseModule_ProvidePurchaseFactory implements Factory<Purchase> {
  private final PurchaseModule module;

  private final Provider<ProductSettings> settingsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public PurchaseModule_ProvidePurchaseFactory(PurchaseModule module,
      Provider<ProductSettings> settingsProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public Purchase get() {
    // Every call resolves all three dependencies again before it invokes the module method.
    return providePurchase(module, settingsProvider.get(), featureManagerProvider.get(), appStateManagerProvider.get());
  }

  public static PurchaseModule_ProvidePurchaseFactory create(PurchaseModule module,
      Provider<ProductSettings> settingsProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PurchaseModule_ProvidePurchaseFactory(module, settingsProvider, featureManagerProvider, appStateManagerProvider);
  }

  public static Purchase providePurchase(PurchaseModule instance, ProductSettings settings,
      FeatureManager featureManager, AppStateManager appStateManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null Purchase never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePurchase(settings, featureManager, appStateManager));
  }
}

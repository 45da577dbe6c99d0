/*
 * Supplies the DashboardCardManager by gathering eleven collaborators from their providers and
 * passing them, together with the module, to the module's getDashboardManager. Providers are
 * stored at construction, and none is asked for a value until get() runs, so the graph can be
 * wired before any collaborator exists. get() resolves each dependency and then delegates to the
 * static getDashboardManager, which checks the result for null. The Singleton scope is recorded
 * only as metadata, and this class calls the module method again on every get().
 */
package com.android.mcafee.dagger;

import android.app.Application;

import com.android.mcafee.dashboard.DashboardCardManager;
import com.android.mcafee.dashboard.DashboardCardPolicy;
import com.android.mcafee.dashboard.storage.DashboardCardStateStorage;
import com.android.mcafee.entitlement.EntitledFeatures;
import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DashboardManagerModule_GetDashboardManagerFactory implements Factory<DashboardCardManager> {
  /**
   * This is the module instance whose getDashboardManager does the construction, and it is held so
   * get() can call that method.
   */
  private final DashboardManagerModule module;

  /**
   * Each provider field is read only inside get(), and the field order matches the parameter order
   * of the constructor, create and getDashboardManager.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<DashboardCardStateStorage> cardStateStorageProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<DashboardCardPolicy> cardPolicyProvider;

  private final Provider<EntitledFeatures> entitledFeaturesProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * All eleven dependency types are distinct, so passing constructor arguments in the wrong order
   * fails to compile instead of silently swapping collaborators.
   */
  public DashboardManagerModule_GetDashboardManagerFactory(DashboardManagerModule module,
      Provider<Application> applicationProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<DashboardCardStateStorage> cardStateStorageProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<DashboardCardPolicy> cardPolicyProvider,
      Provider<EntitledFeatures> entitledFeaturesProvider,
      Provider<LedgerManager> ledgerManagerProvider, Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.cardStateStorageProvider = cardStateStorageProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.cardPolicyProvider = cardPolicyProvider;
    this.entitledFeaturesProvider = entitledFeaturesProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public DashboardCardManager get() {
    // Java evaluates these arguments left to right, so the providers are queried from application
    // through configManager. An exception from any of them aborts the call before the module
    // method runs, and no manager is built.
    return getDashboardManager(module, applicationProvider.get(), featureManagerProvider.get(), subscriptionProvider.get(), productSettingsProvider.get(), cardStateStorageProvider.get(), appStateManagerProvider.get(), appLocalStateManagerProvider.get(), cardPolicyProvider.get(), entitledFeaturesProvider.get(), ledgerManagerProvider.get(), configManagerProvider.get());
  }

  /**
   * This static method is equivalent to the constructor, taking the same twelve arguments in the
   * same order.
   */
  public static DashboardManagerModule_GetDashboardManagerFactory create(
      DashboardManagerModule module, Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<DashboardCardStateStorage> cardStateStorageProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<DashboardCardPolicy> cardPolicyProvider,
      Provider<EntitledFeatures> entitledFeaturesProvider,
      Provider<LedgerManager> ledgerManagerProvider, Provider<ConfigManager> configManagerProvider) {
    return new DashboardManagerModule_GetDashboardManagerFactory(module, applicationProvider, featureManagerProvider, subscriptionProvider, productSettingsProvider, cardStateStorageProvider, appStateManagerProvider, appLocalStateManagerProvider, cardPolicyProvider, entitledFeaturesProvider, ledgerManagerProvider, configManagerProvider);
  }

  /**
   * A caller that already holds every collaborator can build the manager directly, bypassing the
   * providers.
   */
  public static DashboardCardManager getDashboardManager(DashboardManagerModule instance,
      Application application, FeatureManager featureManager, Subscription subscription,
      ProductSettings productSettings, DashboardCardStateStorage cardStateStorage,
      AppStateManager appStateManager, AppLocalStateManager appLocalStateManager,
      DashboardCardPolicy cardPolicy, EntitledFeatures entitledFeatures,
      LedgerManager ledgerManager, ConfigManager configManager) {
    // If the module method returns null, NullPointerException is thrown here, so consumers of
    // DashboardCardManager never receive null.
    return Preconditions.checkNotNullFromProvides(instance.getDashboardManager(application, featureManager, subscription, productSettings, cardStateStorage, appStateManager, appLocalStateManager, cardPolicy, entitledFeatures, ledgerManager, configManager));
  }
}

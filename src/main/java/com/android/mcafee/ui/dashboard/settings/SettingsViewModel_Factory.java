/*
 * Creates SettingsViewModel instances for Dagger by passing thirteen dependencies straight to its
 * constructor, with no field injection afterwards. Each dependency has its own provider, stored
 * when the factory is built; get asks every provider for one value and forwards all thirteen to
 * newInstance, which calls the constructor. newInstance can also be called directly with values
 * that are already resolved. Parameter order is the same in the constructor, create, newInstance
 * and the SettingsViewModel constructor, so adding or removing a dependency means changing all
 * four together.
 */
package com.android.mcafee.ui.dashboard.settings;

import android.app.Application;

import com.android.mcafee.dashboard.DashboardCardManager;
import com.android.mcafee.dashboard.storage.DashboardCardStateStorage;
import com.android.mcafee.entitlement.EntitledFeatures;
import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.notificationRoomStorage.NotificationDBManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;
import com.zenrivio.oauth.auth0.AuthOManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Providers are stored in constructor order and read only inside get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<AuthOManager> authOManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<DashboardCardStateStorage> dashboardCardStateStorageProvider;

  private final Provider<DashboardCardManager> dashboardCardManagerProvider;

  private final Provider<EntitledFeatures> entitledFeaturesProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<NotificationDBManager> notificationDBManagerProvider;

  /**
   * Takes one provider for each SettingsViewModel constructor parameter, in the same order;
   * nothing is fetched here, so building the factory creates no dependency.
   */
  public SettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AuthOManager> authOManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<DashboardCardStateStorage> dashboardCardStateStorageProvider,
      Provider<DashboardCardManager> dashboardCardManagerProvider,
      Provider<EntitledFeatures> entitledFeaturesProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<NotificationDBManager> notificationDBManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.authOManagerProvider = authOManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.dashboardCardStateStorageProvider = dashboardCardStateStorageProvider;
    this.dashboardCardManagerProvider = dashboardCardManagerProvider;
    this.entitledFeaturesProvider = entitledFeaturesProvider;
    this.configManagerProvider = configManagerProvider;
    this.notificationDBManagerProvider = notificationDBManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in declaration
    // order, from application to notification database manager; if any get throws, the later
    // providers are not called and no view model is built. Each successful call produces a new
    // SettingsViewModel object.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get(), subscriptionProvider.get(), productSettingsProvider.get(), ledgerManagerProvider.get(), authOManagerProvider.get(), appLocalStateManagerProvider.get(), dashboardCardStateStorageProvider.get(), dashboardCardManagerProvider.get(), entitledFeaturesProvider.get(), configManagerProvider.get(), notificationDBManagerProvider.get());
  }

  /**
   * Static alternative to the constructor that forwards all thirteen providers unchanged and in
   * order.
   */
  public static SettingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AuthOManager> authOManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<DashboardCardStateStorage> dashboardCardStateStorageProvider,
      Provider<DashboardCardManager> dashboardCardManagerProvider,
      Provider<EntitledFeatures> entitledFeaturesProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<NotificationDBManager> notificationDBManagerProvider) {
    return new SettingsViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, subscriptionProvider, productSettingsProvider, ledgerManagerProvider, authOManagerProvider, appLocalStateManagerProvider, dashboardCardStateStorageProvider, dashboardCardManagerProvider, entitledFeaturesProvider, configManagerProvider, notificationDBManagerProvider);
  }

  /**
   * Builds a view model from already-resolved values without using any provider; get calls this
   * after fetching, so arguments must follow the SettingsViewModel constructor's order.
   */
  public static SettingsViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager,
      Subscription subscription, ProductSettings productSettings, LedgerManager ledgerManager,
      AuthOManager authOManager, AppLocalStateManager appLocalStateManager,
      DashboardCardStateStorage dashboardCardStateStorage,
      DashboardCardManager dashboardCardManager, EntitledFeatures entitledFeatures,
      ConfigManager configManager, NotificationDBManager notificationDBManager) {
    // No checks happen here: every argument, including null, reaches the constructor as passed.
    return new SettingsViewModel(application, appStateManager, featureManager, subscription, productSettings, ledgerManager, authOManager, appLocalStateManager, dashboardCardStateStorage, dashboardCardManager, entitledFeatures, configManager, notificationDBManager);
  }
}

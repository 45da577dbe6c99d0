/*
 * Builds NorthStarDashboardViewModel through Dagger by mixing constructor and field injection.
 * Nine providers feed the constructor through newInstance. After the object exists, the tenth
 * provider's LedgerManager is written into its mLedgerManager field through the static setter of
 * NorthStarDashboardViewModel_MembersInjector. So each get returns a new, fully populated view
 * model, but only after construction has finished.
 */
package com.android.mcafee.ui.north_star.dashboard;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.purchase.Purchase;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;
import com.android.mcafee.util.PermissionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NorthStarDashboardViewModel_Factory implements Factory<NorthStarDashboardViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * The adapter comes from a provider like the other dependencies; when backed by
   * NorthStarDashboardCardManagerAdapter_Factory, each read builds a new adapter.
   */
  private final Provider<NorthStarDashboardCardManagerAdapter> cardManagerAdapterProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<Purchase> purchaseProvider;

  /**
   * Unlike the other nine providers, this one does not feed the constructor; its value is applied
   * as a field after the object is built.
   */
  private final Provider<LedgerManager> ledgerManagerProvider;

  /**
   * All ten providers are stored without being read; nothing is fetched until get is called.
   */
  public NorthStarDashboardViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<NorthStarDashboardCardManagerAdapter> cardManagerAdapterProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<Purchase> purchaseProvider, Provider<LedgerManager> ledgerManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.cardManagerAdapterProvider = cardManagerAdapterProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.purchaseProvider = purchaseProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  @Override
  public NorthStarDashboardViewModel get() {
    // The nine arguments are read left to right, from application to purchase, and the constructor
    // runs before the ledger manager is fetched. Code inside the constructor therefore sees
    // mLedgerManager not yet injected.
    NorthStarDashboardViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get(), subscriptionProvider.get(), appLocalStateManagerProvider.get(), featureManagerProvider.get(), cardManagerAdapterProvider.get(), productSettingsProvider.get(), permissionUtilsProvider.get(), purchaseProvider.get());
    // Uses the static setter rather than an injector instance, so this factory needs no
    // NorthStarDashboardViewModel_MembersInjector object, only its field-writing method.
    NorthStarDashboardViewModel_MembersInjector.injectMLedgerManager(instance, ledgerManagerProvider.get());
    return instance;
  }

  public static NorthStarDashboardViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<NorthStarDashboardCardManagerAdapter> cardManagerAdapterProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<Purchase> purchaseProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    return new NorthStarDashboardViewModel_Factory(applicationProvider, appStateManagerProvider, subscriptionProvider, appLocalStateManagerProvider, featureManagerProvider, cardManagerAdapterProvider, productSettingsProvider, permissionUtilsProvider, purchaseProvider, ledgerManagerProvider);
  }

  /**
   * Takes only the nine constructor dependencies; a view model built here without get has no
   * ledger manager until a caller injects one.
   */
  public static NorthStarDashboardViewModel newInstance(Application application,
      AppStateManager appStateManager, Subscription subscription,
      AppLocalStateManager appLocalStateManager, FeatureManager featureManager,
      NorthStarDashboardCardManagerAdapter cardManagerAdapter, ProductSettings productSettings,
      PermissionUtils permissionUtils, Purchase purchase) {
    return new NorthStarDashboardViewModel(application, appStateManager, subscription, appLocalStateManager, featureManager, cardManagerAdapter, productSettings, permissionUtils, purchase);
  }
}

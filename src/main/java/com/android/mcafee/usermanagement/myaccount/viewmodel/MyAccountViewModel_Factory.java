/*
 * Supplies MyAccountViewModel objects built from ten dependencies: the Application and app state,
 * user info, features, subscription, ledger, AuthOManager, product settings, dashboard cards and
 * the notification database. get() pulls one value from each stored provider and delegates to
 * newInstance, the single place the view model's constructor is called. create is a static entry
 * point that does the same as the public constructor. The providers are fixed when the factory is
 * built and only read afterwards, so the factory keeps no created view model between calls.
 */
package com.android.mcafee.usermanagement.myaccount.viewmodel;

import android.app.Application;

import com.android.mcafee.dashboard.DashboardCardManager;
import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.notificationRoomStorage.NotificationDBManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.UserInfoProvider;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAccountViewModel_Factory implements Factory<MyAccountViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  // Unlike the other fields, this one holds a Provider of UserInfoProvider, so calling get() on it
  // yields the UserInfoProvider object itself, not a user info value.
  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<AuthOManager> authOManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<DashboardCardManager> dashboardCardManagerProvider;

  private final Provider<NotificationDBManager> notificationDBManagerProvider;

  // The constructor only stores the providers and calls none of them, so no dependency is built
  // until get() runs; nulls are not checked here and would only fail when get() dereferences the
  // provider.
  public MyAccountViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Subscription> subscriptionProvider, Provider<LedgerManager> ledgerManagerProvider,
      Provider<AuthOManager> authOManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<DashboardCardManager> dashboardCardManagerProvider,
      Provider<NotificationDBManager> notificationDBManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.userInfoProvider = userInfoProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.authOManagerProvider = authOManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.dashboardCardManagerProvider = dashboardCardManagerProvider;
    this.notificationDBManagerProvider = notificationDBManagerProvider;
  }

  @Override
  public MyAccountViewModel get() {
    // Arguments are listed in the exact order of the MyAccountViewModel constructor parameters,
    // and Java evaluates them left to right, so dependencies are requested from the application
    // provider first and from the notification database provider last. Each call queries all ten
    // providers again and builds a new view model.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), userInfoProvider.get(), featureManagerProvider.get(), subscriptionProvider.get(), ledgerManagerProvider.get(), authOManagerProvider.get(), productSettingsProvider.get(), dashboardCardManagerProvider.get(), notificationDBManagerProvider.get());
  }

  public static MyAccountViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Subscription> subscriptionProvider, Provider<LedgerManager> ledgerManagerProvider,
      Provider<AuthOManager> authOManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<DashboardCardManager> dashboardCardManagerProvider,
      Provider<NotificationDBManager> notificationDBManagerProvider) {
    // This does the same as calling the public constructor; keeping both lets callers use either
    // form while the argument order stays the same.
    return new MyAccountViewModel_Factory(applicationProvider, appStateManagerProvider, userInfoProvider, featureManagerProvider, subscriptionProvider, ledgerManagerProvider, authOManagerProvider, productSettingsProvider, dashboardCardManagerProvider, notificationDBManagerProvider);
  }

  // newInstance takes already-resolved objects, so code that holds the ten dependencies, such as a
  // test, can build the view model without any providers.
  public static MyAccountViewModel newInstance(Application application,
      AppStateManager appStateManager, UserInfoProvider userInfoProvider,
      FeatureManager featureManager, Subscription subscription, LedgerManager ledgerManager,
      AuthOManager authOManager, ProductSettings productSettings,
      DashboardCardManager dashboardCardManager,
      NotificationDBManager notificationDBManager) {
    return new MyAccountViewModel(application, appStateManager, userInfoProvider, featureManager, subscription, ledgerManager, authOManager, productSettings, dashboardCardManager, notificationDBManager);
  }
}

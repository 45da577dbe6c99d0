/*
 * Creates NotificationListViewModel objects for Dagger, wiring in an Application, a
 * NotificationDBManager, an AppStateManager and a ProductSettings. Four providers are held in
 * final fields, set once by the constructor or through create. get resolves each of them and
 * forwards the results to newInstance, which invokes the view model's constructor. newInstance is
 * static and public, so code that already holds the four dependencies can build the view model
 * without going through providers.
 */
package com.android.mcafee.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.notificationRoomStorage.NotificationDBManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;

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
public final class NotificationListViewModel_Factory implements Factory<NotificationListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<NotificationDBManager> notificationDBManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  // The providers are stored without null checks, so a null provider only fails later, when get
  // calls it.
  public NotificationListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NotificationDBManager> notificationDBManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationDBManagerProvider = notificationDBManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  @Override
  public NotificationListViewModel get() {
    // Every call triggers a fresh lookup on all four providers. Whether separate view models share
    // dependency instances therefore depends on how those bindings are scoped.
    return newInstance(applicationProvider.get(), notificationDBManagerProvider.get(), appStateManagerProvider.get(), productSettingsProvider.get());
  }

  public static NotificationListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<NotificationDBManager> notificationDBManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new NotificationListViewModel_Factory(applicationProvider, notificationDBManagerProvider, appStateManagerProvider, productSettingsProvider);
  }

  public static NotificationListViewModel newInstance(Application application,
      NotificationDBManager notificationDBManager, AppStateManager appStateManager,
      ProductSettings productSettings) {
    return new NotificationListViewModel(application, notificationDBManager, appStateManager, productSettings);
  }
}

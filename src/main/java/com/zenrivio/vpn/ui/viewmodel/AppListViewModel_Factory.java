/*
 * Builds AppListViewModel instances in two steps. newInstance passes the Application,
 * AppStateManager and ProductSettings to the constructor, and get then sets mAppLocalStateManager
 * through AppListViewModel_MembersInjector. Because that field is written only after the
 * constructor returns, constructor code sees it unset. Each of the four Providers is queried once
 * per get call.
 */
package com.zenrivio.vpn.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AppListViewModel_Factory implements Factory<AppListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  /**
   * Not a constructor argument; its value reaches the view model's field after construction rather
   * than through newInstance.
   */
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public AppListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  @Override
  public AppListViewModel get() {
    // Java evaluates arguments left to right, so the Application is resolved before
    // AppStateManager and ProductSettings, and all three before the AppLocalStateManager on the
    // next line.
    AppListViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get(), productSettingsProvider.get());
    AppListViewModel_MembersInjector.injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    return instance;
  }

  public static AppListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new AppListViewModel_Factory(applicationProvider, appStateManagerProvider, productSettingsProvider, appLocalStateManagerProvider);
  }

  /**
   * Skips field injection. A view model made only through this method keeps mAppLocalStateManager
   * unset until the members injector is applied.
   */
  public static AppListViewModel newInstance(Application application,
      AppStateManager appStateManager, ProductSettings productSettings) {
    return new AppListViewModel(application, appStateManager, productSettings);
  }
}

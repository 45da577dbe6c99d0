/*
 * Creates CreditMonitoringFaqViewModel from five providers: the Application, ProductSettings,
 * AppStateManager, CommonPhoneUtils and UserInfoProvider. Each get() reads every provider in that
 * order and passes the values to newInstance, which calls the constructor. Nothing is injected
 * into fields afterwards.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreditMonitoringFaqViewModel_Factory implements Factory<CreditMonitoringFaqViewModel> {
  /**
   * These five fields keep the constructor's parameter order, which get() and create both follow.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public CreditMonitoringFaqViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  @Override
  public CreditMonitoringFaqViewModel get() {
    // The five get() calls are evaluated left to right. An exception from any of them stops
    // creation, and the providers earlier in the list may already have built their values.
    return newInstance(applicationProvider.get(), productSettingsProvider.get(), appStateManagerProvider.get(), commonPhoneUtilsProvider.get(), userInfoProviderProvider.get());
  }

  /**
   * Returns a new factory over the same five providers. It holds no cache, so two factories made
   * from the same providers behave alike.
   */
  public static CreditMonitoringFaqViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new CreditMonitoringFaqViewModel_Factory(applicationProvider, productSettingsProvider, appStateManagerProvider, commonPhoneUtilsProvider, userInfoProviderProvider);
  }

  /**
   * Builds a view model from ready values. Unlike get(), it needs no providers, and it runs the
   * constructor each time it is called.
   */
  public static CreditMonitoringFaqViewModel newInstance(Application application,
      ProductSettings productSettings, AppStateManager appStateManager,
      CommonPhoneUtils commonPhoneUtils, UserInfoProvider userInfoProvider) {
    return new CreditMonitoringFaqViewModel(application, productSettings, appStateManager, commonPhoneUtils, userInfoProvider);
  }
}

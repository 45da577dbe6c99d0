/*
 * Creates KBAVerificationViewModel instances from five Providers: Application, UserInfoProvider,
 * ProductSettings, AppStateManager and CommonPhoneUtils. The constructor or create stores them.
 * get resolves each provider and passes the values to newInstance, which calls the view model
 * constructor, so each get gives a separate view model.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KBAVerificationViewModel_Factory implements Factory<KBAVerificationViewModel> {
  /**
   * Final provider fields, one per view model constructor argument, read only by get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public KBAVerificationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    // Stored as given; a null provider is not rejected until get calls it.
    this.applicationProvider = applicationProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  @Override
  public KBAVerificationViewModel get() {
    // All five providers are queried on every call, in argument order, before the view model is
    // constructed.
    return newInstance(applicationProvider.get(), userInfoProviderProvider.get(), productSettingsProvider.get(), appStateManagerProvider.get(), commonPhoneUtilsProvider.get());
  }

  /**
   * Static wrapper around the constructor that keeps its parameter order and returns a new
   * factory.
   */
  public static KBAVerificationViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new KBAVerificationViewModel_Factory(applicationProvider, userInfoProviderProvider, productSettingsProvider, appStateManagerProvider, commonPhoneUtilsProvider);
  }

  /**
   * Direct construction from resolved dependencies, which are passed to the view model constructor
   * in this exact order.
   */
  public static KBAVerificationViewModel newInstance(Application application,
      UserInfoProvider userInfoProvider, ProductSettings productSettings,
      AppStateManager appStateManager, CommonPhoneUtils commonPhoneUtils) {
    return new KBAVerificationViewModel(application, userInfoProvider, productSettings, appStateManager, commonPhoneUtils);
  }
}

/*
 * Builds FlowDecisionViewModel objects from five Providers for Application, UserInfoProvider,
 * AppStateManager, ProductSettings and CommonPhoneUtils. The providers are stored once. Each get
 * resolves them all and forwards the values to newInstance, which calls the view model
 * constructor, giving a new view model per call.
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
public final class FlowDecisionViewModel_Factory implements Factory<FlowDecisionViewModel> {
  /**
   * Set once in the constructor and read only in get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public FlowDecisionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    // No null check is done; a null provider throws NullPointerException only when get is called.
    this.applicationProvider = applicationProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  @Override
  public FlowDecisionViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in the order written, once
    // each per call.
    return newInstance(applicationProvider.get(), userInfoProviderProvider.get(), appStateManagerProvider.get(), productSettingsProvider.get(), commonPhoneUtilsProvider.get());
  }

  /**
   * Same as calling the constructor; the parameter order must match it.
   */
  public static FlowDecisionViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new FlowDecisionViewModel_Factory(applicationProvider, userInfoProviderProvider, appStateManagerProvider, productSettingsProvider, commonPhoneUtilsProvider);
  }

  /**
   * Skips the providers and builds the view model straight from the given dependencies, in the
   * constructor's parameter order.
   */
  public static FlowDecisionViewModel newInstance(Application application,
      UserInfoProvider userInfoProvider, AppStateManager appStateManager,
      ProductSettings productSettings, CommonPhoneUtils commonPhoneUtils) {
    return new FlowDecisionViewModel(application, userInfoProvider, appStateManager, productSettings, commonPhoneUtils);
  }
}

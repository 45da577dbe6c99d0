/*
 * Builds OTPVerificationConfirmViewModel objects from five Providers: Application,
 * ProductSettings, AppStateManager, CommonPhoneUtils and UserInfoProvider. Construction keeps the
 * providers. Each get resolves them all and forwards the values to newInstance, which calls the
 * view model constructor, so each call yields a distinct view model.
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
public final class OTPVerificationConfirmViewModel_Factory implements Factory<OTPVerificationConfirmViewModel> {
  /**
   * Final fields, read only by get; the UserInfoProvider provider comes last to match the view
   * model constructor.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public OTPVerificationConfirmViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    // Plain assignments; a null provider is not caught until get dereferences it.
    this.applicationProvider = applicationProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  @Override
  public OTPVerificationConfirmViewModel get() {
    // Five provider lookups per call, made left to right in the order written, then one
    // construction.
    return newInstance(applicationProvider.get(), productSettingsProvider.get(), appStateManagerProvider.get(), commonPhoneUtilsProvider.get(), userInfoProviderProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order and a new factory per
   * call.
   */
  public static OTPVerificationConfirmViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new OTPVerificationConfirmViewModel_Factory(applicationProvider, productSettingsProvider, appStateManagerProvider, commonPhoneUtilsProvider, userInfoProviderProvider);
  }

  /**
   * Constructs the view model from resolved values. UserInfoProvider is the final argument here,
   * unlike the factories in this package that place it second.
   */
  public static OTPVerificationConfirmViewModel newInstance(Application application,
      ProductSettings productSettings, AppStateManager appStateManager,
      CommonPhoneUtils commonPhoneUtils, UserInfoProvider userInfoProvider) {
    return new OTPVerificationConfirmViewModel(application, productSettings, appStateManager, commonPhoneUtils, userInfoProvider);
  }
}

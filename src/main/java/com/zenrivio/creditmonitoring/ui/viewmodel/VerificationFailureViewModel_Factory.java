/*
 * Supplies VerificationFailureViewModel objects to Dagger from five providers: the application,
 * product settings, app state manager, phone utilities and user info. The constructor and create
 * only store the providers, and each is resolved only when get() runs. get() takes one value from
 * each provider and passes all five to newInstance in the order the view model constructor
 * declares them.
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
public final class VerificationFailureViewModel_Factory implements Factory<VerificationFailureViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  /**
   * Despite its name, this field is the Provider wrapping a UserInfoProvider, and get() unwraps it
   * to obtain the UserInfoProvider that the view model receives.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  public VerificationFailureViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public VerificationFailureViewModel get() {
    // Each call resolves all five providers afresh and constructs a new view model. Argument order
    // must keep pace with newInstance's parameters: application, product settings, app state
    // manager, phone utilities, then user info.
    return newInstance(applicationProvider.get(), productSettingsProvider.get(), appStateManagerProvider.get(), commonPhoneUtilsProvider.get(), userInfoProvider.get());
  }

  public static VerificationFailureViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    // Wraps the providers without resolving any; that happens per call in get().
    return new VerificationFailureViewModel_Factory(applicationProvider, productSettingsProvider, appStateManagerProvider, commonPhoneUtilsProvider, userInfoProvider);
  }

  /**
   * Builds the view model from dependencies already in hand, bypassing the providers.
   */
  public static VerificationFailureViewModel newInstance(Application application,
      ProductSettings productSettings, AppStateManager appStateManager,
      CommonPhoneUtils commonPhoneUtils, UserInfoProvider userInfoProvider) {
    return new VerificationFailureViewModel(application, productSettings, appStateManager, commonPhoneUtils, userInfoProvider);
  }
}

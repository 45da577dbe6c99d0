/*
 * Supplies OneTimePasscodeBottomSheetViewModel instances from four Providers for Application,
 * ProductSettings, AppStateManager and CommonPhoneUtils. The providers are stored once. get
 * resolves every provider and hands the results to newInstance, which runs the view model
 * constructor, so a new view model comes back on each call.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.productsettings.ProductSettings;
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
public final class OneTimePasscodeBottomSheetViewModel_Factory implements Factory<OneTimePasscodeBottomSheetViewModel> {
  /**
   * Final provider fields, assigned once by the constructor and read only in get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public OneTimePasscodeBottomSheetViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    // No null checks are made; failures from a null provider surface in get, not here.
    this.applicationProvider = applicationProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  @Override
  public OneTimePasscodeBottomSheetViewModel get() {
    // Each call asks all four providers again, in argument order, before one view model is
    // constructed.
    return newInstance(applicationProvider.get(), productSettingsProvider.get(), appStateManagerProvider.get(), commonPhoneUtilsProvider.get());
  }

  /**
   * Equivalent to the constructor, with the same parameter order and a new factory per call.
   */
  public static OneTimePasscodeBottomSheetViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new OneTimePasscodeBottomSheetViewModel_Factory(applicationProvider, productSettingsProvider, appStateManagerProvider, commonPhoneUtilsProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies in constructor order, without the
   * providers.
   */
  public static OneTimePasscodeBottomSheetViewModel newInstance(Application application,
      ProductSettings productSettings, AppStateManager appStateManager,
      CommonPhoneUtils commonPhoneUtils) {
    return new OneTimePasscodeBottomSheetViewModel(application, productSettings, appStateManager, commonPhoneUtils);
  }
}

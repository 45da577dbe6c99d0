/*
 * Supplies ReportSummaryFaqViewModel objects to Dagger from five providers: the application,
 * product settings, app state manager, phone utilities and user info. The constructor and create
 * only store the providers, and none is resolved until get(). get() draws one value from each
 * provider and passes the five to newInstance in the same order as the view model's constructor
 * parameters.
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
public final class ReportSummaryFaqViewModel_Factory implements Factory<ReportSummaryFaqViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  /**
   * Despite its name, this field is the Provider wrapping a UserInfoProvider, and get() unwraps it
   * into the UserInfoProvider value itself.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  public ReportSummaryFaqViewModel_Factory(Provider<Application> applicationProvider,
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
  public ReportSummaryFaqViewModel get() {
    // Each call resolves all five providers afresh and constructs a new view model. The argument
    // order must stay aligned with newInstance's parameter list: application, product settings,
    // app state manager, phone utilities, then user info.
    return newInstance(applicationProvider.get(), productSettingsProvider.get(), appStateManagerProvider.get(), commonPhoneUtilsProvider.get(), userInfoProvider.get());
  }

  public static ReportSummaryFaqViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    // Only stores the providers; resolution is deferred until get().
    return new ReportSummaryFaqViewModel_Factory(applicationProvider, productSettingsProvider, appStateManagerProvider, commonPhoneUtilsProvider, userInfoProvider);
  }

  /**
   * Builds the view model straight from already-resolved dependencies, for callers that have them
   * in hand and need no providers.
   */
  public static ReportSummaryFaqViewModel newInstance(Application application,
      ProductSettings productSettings, AppStateManager appStateManager,
      CommonPhoneUtils commonPhoneUtils, UserInfoProvider userInfoProvider) {
    return new ReportSummaryFaqViewModel(application, productSettings, appStateManager, commonPhoneUtils, userInfoProvider);
  }
}

/*
 * Supplies SearchViewBottomSheetViewModel objects to Dagger from four providers: the application,
 * product settings, app state manager and phone utilities. The constructor and create only hold on
 * to the providers, and nothing is resolved until get(). get() draws one value from each provider
 * and passes the four to newInstance, matching the view model constructor's parameter order.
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
public final class SearchViewBottomSheetViewModel_Factory implements Factory<SearchViewBottomSheetViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Like the other fields, this is queried afresh on each get() call rather than once when the
   * factory is built.
   */
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public SearchViewBottomSheetViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  @Override
  public SearchViewBottomSheetViewModel get() {
    // Every call resolves all four providers again and builds a new view model, so calls never
    // share an instance. The argument order must match newInstance: application, product settings,
    // app state manager, then phone utilities.
    return newInstance(applicationProvider.get(), productSettingsProvider.get(), appStateManagerProvider.get(), commonPhoneUtilsProvider.get());
  }

  public static SearchViewBottomSheetViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    // Only stores the providers; their values are fetched later, in get().
    return new SearchViewBottomSheetViewModel_Factory(applicationProvider, productSettingsProvider, appStateManagerProvider, commonPhoneUtilsProvider);
  }

  /**
   * Lets a caller holding all four dependencies build the view model directly, without providers.
   */
  public static SearchViewBottomSheetViewModel newInstance(Application application,
      ProductSettings productSettings, AppStateManager appStateManager,
      CommonPhoneUtils commonPhoneUtils) {
    return new SearchViewBottomSheetViewModel(application, productSettings, appStateManager, commonPhoneUtils);
  }
}

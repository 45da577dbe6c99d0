/*
 * Builds PdcSearchViewBottomSheetViewModel objects for Dagger in two steps. First, get() resolves
 * an Application, a ProductSettings, an AppStateManager and a CommonPhoneUtils and passes them to
 * newInstance, which calls the four-argument constructor. Then it passes the new object and a
 * resolved UserInfoProvider to PdcSearchViewBottomSheetViewModel_MembersInjector, which fills the
 * mUserInfoProvider field. create wraps all five providers in a new factory.
 */
package com.zenrivio.pdc.ui.viewmodel;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdcSearchViewBottomSheetViewModel_Factory implements Factory<PdcSearchViewBottomSheetViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  // Only this factory among those here takes a CommonPhoneUtils provider.
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  // Used after construction, not as a constructor argument; see get().
  private final Provider<UserInfoProvider> userInfoProvider;

  public PdcSearchViewBottomSheetViewModel_Factory(Provider<Application> applicationProvider,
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
  public PdcSearchViewBottomSheetViewModel get() {
    // Four lookups feed the constructor; the UserInfoProvider provider is not asked until the
    // object exists.
    PdcSearchViewBottomSheetViewModel instance = newInstance(applicationProvider.get(), productSettingsProvider.get(), appStateManagerProvider.get(), commonPhoneUtilsProvider.get());
    // Until this line runs, mUserInfoProvider is unset, so any constructor code in the view model
    // that reads it sees no value.
    PdcSearchViewBottomSheetViewModel_MembersInjector.injectMUserInfoProvider(instance, userInfoProvider.get());
    return instance;
  }

  public static PdcSearchViewBottomSheetViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new PdcSearchViewBottomSheetViewModel_Factory(applicationProvider, productSettingsProvider, appStateManagerProvider, commonPhoneUtilsProvider, userInfoProvider);
  }

  // Only the constructor dependencies are taken here; a view model built this way needs the
  // members injector called separately before mUserInfoProvider is usable.
  public static PdcSearchViewBottomSheetViewModel newInstance(Application application,
      ProductSettings productSettings, AppStateManager appStateManager,
      CommonPhoneUtils commonPhoneUtils) {
    return new PdcSearchViewBottomSheetViewModel(application, productSettings, appStateManager, commonPhoneUtils);
  }
}

/*
 * Creates ContactSupportBottomSheetViewModel entirely through its constructor, with no fields set
 * afterwards. The six providers given at construction are stored. Each get() asks every one of
 * them for a value and passes all six, in constructor order, to newInstance, which calls the view
 * model constructor.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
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
public final class ContactSupportBottomSheetViewModel_Factory implements Factory<ContactSupportBottomSheetViewModel> {
  /**
   * There is one provider per constructor parameter, declared in the same order as the view model
   * constructor takes them.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public ContactSupportBottomSheetViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  @Override
  public ContactSupportBottomSheetViewModel get() {
    // Returns a new view model on every call, since newInstance always uses new. The six get()
    // calls run left to right.
    return newInstance(applicationProvider.get(), userInfoProviderProvider.get(), productSettingsProvider.get(), featureManagerProvider.get(), appStateManagerProvider.get(), commonPhoneUtilsProvider.get());
  }

  /**
   * Static twin of the constructor. Adding a dependency means changing the fields, constructor,
   * create, get and newInstance together.
   */
  public static ContactSupportBottomSheetViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new ContactSupportBottomSheetViewModel_Factory(applicationProvider, userInfoProviderProvider, productSettingsProvider, featureManagerProvider, appStateManagerProvider, commonPhoneUtilsProvider);
  }

  /**
   * Lets callers build the view model from plain values. Argument order must match the view model
   * constructor, and because all six types differ, a mix-up fails to compile.
   */
  public static ContactSupportBottomSheetViewModel newInstance(Application application,
      UserInfoProvider userInfoProvider, ProductSettings productSettings,
      FeatureManager featureManager, AppStateManager appStateManager,
      CommonPhoneUtils commonPhoneUtils) {
    return new ContactSupportBottomSheetViewModel(application, userInfoProvider, productSettings, featureManager, appStateManager, commonPhoneUtils);
  }
}

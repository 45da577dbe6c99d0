/*
 * Creates PDCProfileRegistrationViewModel objects for Dagger from five providers: Application,
 * AppStateManager, ProductSettings, PDCManager and UserInfoProvider. get() resolves all five and
 * forwards them to newInstance, which passes them straight into the constructor. Because
 * everything the view model needs arrives through the constructor, nothing is set afterwards.
 * create builds a factory from providers given in that same order.
 */
package com.zenrivio.pdc.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.sdk.pdc.PDCManager;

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
public final class PDCProfileRegistrationViewModel_Factory implements Factory<PDCProfileRegistrationViewModel> {
  // The five providers are stored once and each is consulted exactly once per get() call.
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<PDCManager> pdcManagerProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  public PDCProfileRegistrationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<PDCManager> pdcManagerProvider, Provider<UserInfoProvider> userInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.pdcManagerProvider = pdcManagerProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public PDCProfileRegistrationViewModel get() {
    // Arguments resolve left to right; if one provider throws, the later ones are not asked and no
    // view model is returned.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), productSettingsProvider.get(), pdcManagerProvider.get(), userInfoProvider.get());
  }

  public static PDCProfileRegistrationViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider, Provider<PDCManager> pdcManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new PDCProfileRegistrationViewModel_Factory(applicationProvider, appStateManagerProvider, productSettingsProvider, pdcManagerProvider, userInfoProvider);
  }

  // Every parameter has a distinct type, so a reordered view model constructor shows up here as a
  // compile error rather than a silent swap of arguments.
  public static PDCProfileRegistrationViewModel newInstance(Application application,
      AppStateManager appStateManager, ProductSettings productSettings, PDCManager pdcManager,
      UserInfoProvider userInfoProvider) {
    return new PDCProfileRegistrationViewModel(application, appStateManager, productSettings, pdcManager, userInfoProvider);
  }
}

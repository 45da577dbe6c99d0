/*
 * Produces PDCProfileUpdateViewModel objects for Dagger. It holds providers for Application,
 * AppStateManager, ProductSettings, PDCManager and UserInfoProvider. get() resolves each one and
 * hands the five values to newInstance, which calls the constructor with them in the same order.
 * All dependencies, UserInfoProvider included, go through the constructor, so no field injection
 * follows.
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
public final class PDCProfileUpdateViewModel_Factory implements Factory<PDCProfileUpdateViewModel> {
  // Providers are read only inside get(), never in the constructor, so building the factory itself
  // does not resolve any dependency.
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<PDCManager> pdcManagerProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  public PDCProfileUpdateViewModel_Factory(Provider<Application> applicationProvider,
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
  public PDCProfileUpdateViewModel get() {
    // A new view model is constructed on every call; the factory caches nothing between calls.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), productSettingsProvider.get(), pdcManagerProvider.get(), userInfoProvider.get());
  }

  public static PDCProfileUpdateViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider, Provider<PDCManager> pdcManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new PDCProfileUpdateViewModel_Factory(applicationProvider, appStateManagerProvider, productSettingsProvider, pdcManagerProvider, userInfoProvider);
  }

  // The parameter list mirrors the view model constructor one to one; adding a dependency there
  // means extending this method, get(), create and the constructor of this factory together.
  public static PDCProfileUpdateViewModel newInstance(Application application,
      AppStateManager appStateManager, ProductSettings productSettings, PDCManager pdcManager,
      UserInfoProvider userInfoProvider) {
    return new PDCProfileUpdateViewModel(application, appStateManager, productSettings, pdcManager, userInfoProvider);
  }
}

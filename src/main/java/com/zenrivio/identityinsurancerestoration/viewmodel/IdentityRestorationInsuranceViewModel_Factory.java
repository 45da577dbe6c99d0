/*
 * Builds IdentityRestorationInsuranceViewModel instances from three providers: the Application, an
 * AppStateManager and ProductSettings. get reads each provider once per call and passes the values
 * to newInstance, so every get yields a new view model. Whether the dependencies themselves are
 * shared depends on how the providers are scoped. The static newInstance lets callers build the
 * view model from values they already hold, without providers.
 */
package com.zenrivio.identityinsurancerestoration.viewmodel;

import android.app.Application;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdentityRestorationInsuranceViewModel_Factory implements Factory<IdentityRestorationInsuranceViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public IdentityRestorationInsuranceViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  @Override
  public IdentityRestorationInsuranceViewModel get() {
    // Providers are read in constructor-argument order, application first; if one throws, the
    // later ones are not read and no view model is built.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), productSettingsProvider.get());
  }

  public static IdentityRestorationInsuranceViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    // Same as calling the constructor: it only stores the providers and resolves nothing yet.
    return new IdentityRestorationInsuranceViewModel_Factory(applicationProvider, appStateManagerProvider, productSettingsProvider);
  }

  public static IdentityRestorationInsuranceViewModel newInstance(Application application,
      AppStateManager appStateManager, ProductSettings productSettings) {
    return new IdentityRestorationInsuranceViewModel(application, appStateManager, productSettings);
  }
}

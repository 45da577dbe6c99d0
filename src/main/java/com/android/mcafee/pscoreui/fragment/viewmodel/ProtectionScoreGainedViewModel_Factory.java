/*
 * Builds ProtectionScoreGainedViewModel instances by constructor injection. The factory keeps
 * providers for the Application, AppStateManager, FeatureManager and ProductSettings. get pulls
 * one value from each and passes them to newInstance, which calls the constructor with the
 * arguments in that order. Nothing is injected after construction, so the view model has every
 * dependency from its constructor onward.
 */
package com.android.mcafee.pscoreui.fragment.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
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
public final class ProtectionScoreGainedViewModel_Factory implements Factory<ProtectionScoreGainedViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public ProtectionScoreGainedViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  /**
   * Every call builds a new view model and none is cached here. Sharing one instance across
   * screens therefore rests on the caller, such as a ViewModelProvider store.
   */
  @Override
  public ProtectionScoreGainedViewModel get() {
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get(), productSettingsProvider.get());
  }

  public static ProtectionScoreGainedViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new ProtectionScoreGainedViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, productSettingsProvider);
  }

  /**
   * This is static, so a view model can be built from plain values without any providers. The
   * positional arguments follow the constructor's parameter order.
   */
  public static ProtectionScoreGainedViewModel newInstance(Application arg0, AppStateManager arg1,
      FeatureManager arg2, ProductSettings arg3) {
    return new ProtectionScoreGainedViewModel(arg0, arg1, arg2, arg3);
  }
}

/*
 * Builds AccountFreezeViewModel in two stages: first the constructor arguments, then two fields
 * set afterwards. get() pulls five values from providers and passes them to the constructor
 * through newInstance. It then uses the static setters of AccountFreezeViewModel_MembersInjector
 * to write configProvider and mAccessTokenProvider. Because those fields are set only after the
 * constructor returns, code in the view model's constructor sees them unset, and newInstance on
 * its own returns an object with both still unset.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;
import com.zenrivio.creditmonitoring.provider.ConfigProviderImpl;
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountFreezeViewModel_Factory implements Factory<AccountFreezeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * These two providers feed fields rather than the constructor, so they are read only after the
   * instance exists.
   */
  private final Provider<ConfigProviderImpl> configProviderImplProvider;

  private final Provider<AccessTokenFactory> accessTokenFactoryProvider;

  public AccountFreezeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigProviderImpl> configProviderImplProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.configProviderImplProvider = configProviderImplProvider;
    this.accessTokenFactoryProvider = accessTokenFactoryProvider;
  }

  @Override
  public AccountFreezeViewModel get() {
    // Arguments are evaluated left to right, so application is fetched first and appStateManager
    // last. The result goes through newInstance, so direct and provider-built instances share one
    // construction path.
    AccountFreezeViewModel instance = newInstance(applicationProvider.get(), featureManagerProvider.get(), productSettingsProvider.get(), commonPhoneUtilsProvider.get(), appStateManagerProvider.get());
    // Calls the injector's static setter instead of building an
    // AccountFreezeViewModel_MembersInjector, so no extra object is made per get().
    AccountFreezeViewModel_MembersInjector.injectConfigProvider(instance, configProviderImplProvider.get());
    AccountFreezeViewModel_MembersInjector.injectMAccessTokenProvider(instance, accessTokenFactoryProvider.get());
    return instance;
  }

  /**
   * Takes all seven providers in the constructor's order. On each get(), five go to the
   * constructor and two to field injection.
   */
  public static AccountFreezeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigProviderImpl> configProviderImplProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider) {
    return new AccountFreezeViewModel_Factory(applicationProvider, featureManagerProvider, productSettingsProvider, commonPhoneUtilsProvider, appStateManagerProvider, configProviderImplProvider, accessTokenFactoryProvider);
  }

  /**
   * Takes only the five constructor arguments. Callers using it must set configProvider and
   * mAccessTokenProvider themselves, for example through the injector's static setters.
   */
  public static AccountFreezeViewModel newInstance(Application application,
      FeatureManager featureManager, ProductSettings productSettings,
      CommonPhoneUtils commonPhoneUtils, AppStateManager appStateManager) {
    return new AccountFreezeViewModel(application, featureManager, productSettings, commonPhoneUtils, appStateManager);
  }
}

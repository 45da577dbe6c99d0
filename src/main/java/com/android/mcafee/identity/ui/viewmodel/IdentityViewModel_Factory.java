/*
 * Creates IdentityViewModel objects in two steps. get() builds the view model from the
 * application, the user info provider and the app state manager through newInstance. It then sets
 * mFeatureManager and mProductSettings through the static setters of
 * IdentityViewModel_MembersInjector. The view model's constructor therefore runs before this
 * factory gives those two fields any value.
 */
package com.android.mcafee.identity.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdentityViewModel_Factory implements Factory<IdentityViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * This provider and the next one are used only for field injection after construction.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public IdentityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.userInfoProvider = userInfoProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  @Override
  public IdentityViewModel get() {
    // Each call makes a new view model. Values from the providers go to the constructor with no
    // null checks.
    IdentityViewModel instance = newInstance(applicationProvider.get(), userInfoProvider.get(), appStateManagerProvider.get());
    // The feature manager is set before product settings, and both need the instance built above.
    IdentityViewModel_MembersInjector.injectMFeatureManager(instance, featureManagerProvider.get());
    IdentityViewModel_MembersInjector.injectMProductSettings(instance, productSettingsProvider.get());
    return instance;
  }

  /**
   * Unlike some of the other factories here, the parameters are in the same order as the
   * constructor's.
   */
  public static IdentityViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new IdentityViewModel_Factory(applicationProvider, userInfoProvider, appStateManagerProvider, featureManagerProvider, productSettingsProvider);
  }

  /**
   * Constructor arguments only. This method does not set mFeatureManager or mProductSettings.
   */
  public static IdentityViewModel newInstance(Application application,
      UserInfoProvider userInfoProvider, AppStateManager appStateManager) {
    return new IdentityViewModel(application, userInfoProvider, appStateManager);
  }
}

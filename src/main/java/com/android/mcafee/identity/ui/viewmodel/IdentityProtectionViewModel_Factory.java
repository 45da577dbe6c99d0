/*
 * Creates IdentityProtectionViewModel objects. get() builds the view model from the application
 * and the feature manager. It then sets mStateManager and mProductSettings through the static
 * setters of IdentityProtectionViewModel_MembersInjector. The app state manager and product
 * settings are therefore not set while the view model's constructor runs.
 */
package com.android.mcafee.identity.ui.viewmodel;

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
public final class IdentityProtectionViewModel_Factory implements Factory<IdentityProtectionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * This provider and the next one are used only for field injection; neither reaches the
   * constructor.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public IdentityProtectionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  @Override
  public IdentityProtectionViewModel get() {
    // A new view model on every call.
    IdentityProtectionViewModel instance = newInstance(applicationProvider.get(), featureManagerProvider.get());
    // Fields are set after construction: the state manager first, then product settings.
    IdentityProtectionViewModel_MembersInjector.injectMStateManager(instance, appStateManagerProvider.get());
    IdentityProtectionViewModel_MembersInjector.injectMProductSettings(instance, productSettingsProvider.get());
    return instance;
  }

  /**
   * Takes product settings before the app state manager, the opposite of the constructor. The call
   * below swaps them back into constructor order, so callers must pass them in this method's
   * order.
   */
  public static IdentityProtectionViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new IdentityProtectionViewModel_Factory(applicationProvider, featureManagerProvider, appStateManagerProvider, productSettingsProvider);
  }

  /**
   * Constructor arguments only. This method does not set mStateManager or mProductSettings.
   */
  public static IdentityProtectionViewModel newInstance(Application application,
      FeatureManager featureManager) {
    return new IdentityProtectionViewModel(application, featureManager);
  }
}

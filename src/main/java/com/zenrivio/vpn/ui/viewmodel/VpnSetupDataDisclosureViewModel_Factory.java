/*
 * Builds VpnSetupDataDisclosureViewModel objects for Dagger in two steps: four dependencies go
 * through the constructor, and a UserInfoProvider is set afterwards as a field. get() draws the
 * constructor arguments from their providers and calls newInstance. It then hands the new object
 * to the members injector's static setter before returning it. The five providers are fixed when
 * the factory is built, either directly or through create, and each get() call yields a new view
 * model.
 */
package com.zenrivio.vpn.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VpnSetupDataDisclosureViewModel_Factory implements Factory<VpnSetupDataDisclosureViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Supplies the userInfoProvider field rather than a constructor argument, so it is read only
   * after the object exists.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  public VpnSetupDataDisclosureViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public VpnSetupDataDisclosureViewModel get() {
    // The constructor runs first, so userInfoProvider is still unassigned inside the constructor
    // and anything it calls.
    VpnSetupDataDisclosureViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get(), permissionUtilsProvider.get(), featureManagerProvider.get());
    // Field injection has to follow construction because it writes to the instance just built;
    // without this line the view model would leave this factory with userInfoProvider never set.
    VpnSetupDataDisclosureViewModel_MembersInjector.injectUserInfoProvider(instance, userInfoProvider.get());
    return instance;
  }

  public static VpnSetupDataDisclosureViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new VpnSetupDataDisclosureViewModel_Factory(applicationProvider, appStateManagerProvider, permissionUtilsProvider, featureManagerProvider, userInfoProvider);
  }

  public static VpnSetupDataDisclosureViewModel newInstance(Application application,
      AppStateManager appStateManager, PermissionUtils permissionUtils,
      FeatureManager featureManager) {
    return new VpnSetupDataDisclosureViewModel(application, appStateManager, permissionUtils, featureManager);
  }
}

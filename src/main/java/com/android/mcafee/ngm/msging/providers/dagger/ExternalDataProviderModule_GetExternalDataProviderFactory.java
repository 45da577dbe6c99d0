/*
 * Builds an ExternalDataProvider for Dagger from five dependencies: an AppStateManager, a
 * FeatureManager, an AppLocalStateManager, a UserInfoProvider and a PermissionUtils. On each get()
 * call it asks every provider for a value and hands all five to
 * ExternalDataProviderModule.getExternalDataProvider through the static helper, which rejects a
 * null result. The constructor and create only store the module and the providers, so nothing is
 * resolved until get() runs, and no result is cached in this class.
 */
package com.android.mcafee.ngm.msging.providers.dagger;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ngm.msging.providers.ExternalDataProvider;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.android.mcafee.ngm.dagger.NGMMessagingScope")
@QualifierMetadata
@DaggerGenerated
public final class ExternalDataProviderModule_GetExternalDataProviderFactory implements Factory<ExternalDataProvider> {
  private final ExternalDataProviderModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  /**
   * Stores the providers without calling them, so a dependency that is expensive to build costs
   * nothing until the first get() call.
   */
  public ExternalDataProviderModule_GetExternalDataProviderFactory(
      ExternalDataProviderModule module, Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.userInfoProvider = userInfoProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  @Override
  public ExternalDataProvider get() {
    // Java evaluates the arguments left to right, so on every request the providers build their
    // values in this fixed order before the module method is called.
    return getExternalDataProvider(module, appStateManagerProvider.get(), featureManagerProvider.get(), appLocalStateManagerProvider.get(), userInfoProvider.get(), permissionUtilsProvider.get());
  }

  /**
   * Same as the constructor; Dagger's generated component code calls this to wire the factory.
   */
  public static ExternalDataProviderModule_GetExternalDataProviderFactory create(
      ExternalDataProviderModule module, Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new ExternalDataProviderModule_GetExternalDataProviderFactory(module, appStateManagerProvider, featureManagerProvider, appLocalStateManagerProvider, userInfoProvider, permissionUtilsProvider);
  }

  /**
   * Static entry point that can also be used directly with values already in hand, skipping the
   * providers; a null from the module method raises NullPointerException instead of being
   * returned.
   */
  public static ExternalDataProvider getExternalDataProvider(ExternalDataProviderModule instance,
      AppStateManager appStateManager, FeatureManager featureManager,
      AppLocalStateManager appLocalStateManager, UserInfoProvider userInfoProvider,
      PermissionUtils permissionUtils) {
    return Preconditions.checkNotNullFromProvides(instance.getExternalDataProvider(appStateManager, featureManager, appLocalStateManager, userInfoProvider, permissionUtils));
  }
}

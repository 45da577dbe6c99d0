/*
 * Supplies the ExternalDataProvider binding by calling
 * ExternalDataProviderModule.getExternalDataProvider with an AppStateManager, FeatureManager and
 * PermissionUtils pulled from Providers. The module instance is held and passed into the static
 * getExternalDataProvider, which performs the actual call; get() only resolves the three
 * dependencies first. Whether a fresh object comes back each time depends on the module method,
 * not on this class, which stores no result.
 */
package com.android.mcafee.smb.providers.dagger;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.smb.providers.ExternalDataProvider;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.android.mcafee.smb.dagger.SMBScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExternalDataProviderModule_GetExternalDataProviderFactory implements Factory<ExternalDataProvider> {
  // The module is a required receiver: getExternalDataProvider calls an instance method on it, so
  // a null module fails with NullPointerException on the first get().
  private final ExternalDataProviderModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  public ExternalDataProviderModule_GetExternalDataProviderFactory(
      ExternalDataProviderModule module, Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  @Override
  public ExternalDataProvider get() {
    return getExternalDataProvider(module, appStateManagerProvider.get(), featureManagerProvider.get(), permissionUtilsProvider.get());
  }

  public static ExternalDataProviderModule_GetExternalDataProviderFactory create(
      ExternalDataProviderModule module, Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new ExternalDataProviderModule_GetExternalDataProviderFactory(module, appStateManagerProvider, featureManagerProvider, permissionUtilsProvider);
  }

  public static ExternalDataProvider getExternalDataProvider(ExternalDataProviderModule instance,
      AppStateManager appStateManager, FeatureManager featureManager,
      PermissionUtils permissionUtils) {
    // A null returned by the module method is rejected here with NullPointerException via
    // checkNotNullFromProvides, so consumers of ExternalDataProvider never receive null from this
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.getExternalDataProvider(appStateManager, featureManager, permissionUtils));
  }
}

/*
 * Builds ExternalDataProviderImpl objects for Dagger from three injected Providers, for
 * AppStateManager, FeatureManager and PermissionUtils. get() resolves all three and passes them to
 * newInstance, which calls the constructor in that same order. create and newInstance are static
 * entry points, so callers can build the factory, or the object directly without it. No instance
 * is cached, so each get() builds a new ExternalDataProviderImpl.
 */
package com.android.mcafee.smb.providers;

import com.android.mcafee.features.FeatureManager;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExternalDataProviderImpl_Factory implements Factory<ExternalDataProviderImpl> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  public ExternalDataProviderImpl_Factory(Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  @Override
  public ExternalDataProviderImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // AppStateManager, FeatureManager, PermissionUtils. If one throws, the later ones are not
    // called and no object is built.
    return newInstance(appStateManagerProvider.get(), featureManagerProvider.get(), permissionUtilsProvider.get());
  }

  public static ExternalDataProviderImpl_Factory create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new ExternalDataProviderImpl_Factory(appStateManagerProvider, featureManagerProvider, permissionUtilsProvider);
  }

  public static ExternalDataProviderImpl newInstance(AppStateManager appStateManager,
      FeatureManager featureManager, PermissionUtils permissionUtils) {
    return new ExternalDataProviderImpl(appStateManager, featureManager, permissionUtils);
  }
}

/*
 * Creates ExternalDataProviderImpl objects by calling its constructor directly with an app state
 * manager, a feature manager, an app local state manager, a user info provider and permission
 * utilities. No module takes part: get resolves the five providers in field order and passes the
 * results to newInstance, which only calls the constructor. create and the constructor just store
 * the providers, so no dependency is resolved until get runs. Each get call builds a fresh
 * ExternalDataProviderImpl, and there is no null check because a constructor call cannot yield
 * null.
 */
package com.android.mcafee.ngm.msging.providers;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.ruleengine.AppLocalStateManager;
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
public final class ExternalDataProviderImpl_Factory implements Factory<ExternalDataProviderImpl> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  /**
   * The field name omits the Provider suffix used by the other four fields, but it holds a
   * provider like they do.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  public ExternalDataProviderImpl_Factory(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.userInfoProvider = userInfoProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  @Override
  public ExternalDataProviderImpl get() {
    // Every provider is resolved on each call, in the same order as the constructor parameters.
    return newInstance(
        appStateManagerProvider.get(),
        featureManagerProvider.get(),
        appLocalStateManagerProvider.get(),
        userInfoProvider.get(),
        permissionUtilsProvider.get());
  }

  public static ExternalDataProviderImpl_Factory create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new ExternalDataProviderImpl_Factory(
        appStateManagerProvider,
        featureManagerProvider,
        appLocalStateManagerProvider,
        userInfoProvider,
        permissionUtilsProvider);
  }

  /**
   * Lets callers build the object from dependencies they already hold, without going through
   * providers.
   */
  public static ExternalDataProviderImpl newInstance(
      AppStateManager appStateManager,
      FeatureManager featureManager,
      AppLocalStateManager appLocalStateManager,
      UserInfoProvider userInfoProvider,
      PermissionUtils permissionUtils) {
    return new ExternalDataProviderImpl(
        appStateManager,
        featureManager,
        appLocalStateManager,
        userInfoProvider,
        permissionUtils);
  }
}

/*
 * Builds CardDataProviderImpl objects for the dependency graph by passing five dependencies to its
 * constructor. get resolves each dependency from its own Provider at call time and hands them to
 * newInstance, which is the one place that calls the constructor. create is only a static shortcut
 * for this factory's constructor.
 */
package com.android.mcafee.ui.dashboard.cards;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;
import com.android.mcafee.util.PermissionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CardDataProviderImpl_Factory implements Factory<CardDataProviderImpl> {
  /**
   * The five providers are held instead of their values, so nothing is resolved until get runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public CardDataProviderImpl_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  @Override
  public CardDataProviderImpl get() {
    // Arguments are resolved left to right in constructor order: application, app state,
    // permissions, features, phone utils. A provider that throws stops the build before the
    // constructor runs, and each call returns a newly constructed CardDataProviderImpl.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), permissionUtilsProvider.get(), featureManagerProvider.get(), commonPhoneUtilsProvider.get());
  }

  public static CardDataProviderImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new CardDataProviderImpl_Factory(applicationProvider, appStateManagerProvider, permissionUtilsProvider, featureManagerProvider, commonPhoneUtilsProvider);
  }

  /**
   * Usable without providers when the caller already has all five values. No null checks are made
   * here, so a null goes straight to the constructor.
   */
  public static CardDataProviderImpl newInstance(Application application,
      AppStateManager appStateManager, PermissionUtils permissionUtils,
      FeatureManager featureManager, CommonPhoneUtils commonPhoneUtils) {
    return new CardDataProviderImpl(application, appStateManager, permissionUtils, featureManager, commonPhoneUtils);
  }
}

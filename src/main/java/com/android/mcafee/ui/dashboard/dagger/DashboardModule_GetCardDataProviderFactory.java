/*
 * Supplies CardDataProvider by delegating to DashboardModule.getCardDataProvider instead of
 * calling a constructor, so the module decides which implementation is returned. The factory keeps
 * the module instance plus five providers. get resolves the five values in turn and passes them,
 * with the module, to the static getCardDataProvider, which rejects a null result. The static
 * methods let callers skip the factory object when they already hold the module or the values.
 */
package com.android.mcafee.ui.dashboard.dagger;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.ui.dashboard.cards.CardDataProvider;
import com.android.mcafee.util.CommonPhoneUtils;
import com.android.mcafee.util.PermissionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DashboardModule_GetCardDataProviderFactory implements Factory<CardDataProvider> {
  /**
   * The module instance whose getCardDataProvider method does the actual building. It is stored as
   * given, not through a Provider.
   */
  private final DashboardModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public DashboardModule_GetCardDataProviderFactory(DashboardModule module,
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  @Override
  public CardDataProvider get() {
    // Values are fetched from the providers on every get, in the same order as the module method's
    // parameters.
    return getCardDataProvider(module, applicationProvider.get(), appStateManagerProvider.get(), permissionUtilsProvider.get(), featureManagerProvider.get(), commonPhoneUtilsProvider.get());
  }

  public static DashboardModule_GetCardDataProviderFactory create(DashboardModule module,
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new DashboardModule_GetCardDataProviderFactory(module, applicationProvider, appStateManagerProvider, permissionUtilsProvider, featureManagerProvider, commonPhoneUtilsProvider);
  }

  public static CardDataProvider getCardDataProvider(DashboardModule instance,
      Application application, AppStateManager appStateManager, PermissionUtils permissionUtils,
      FeatureManager featureManager, CommonPhoneUtils commonPhoneUtils) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive null. A non-null result passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.getCardDataProvider(application, appStateManager, permissionUtils, featureManager, commonPhoneUtils));
  }
}

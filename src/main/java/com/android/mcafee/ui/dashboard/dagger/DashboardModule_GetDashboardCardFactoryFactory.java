/*
 * Supplies IDashboardCardFactory by calling DashboardModule.getDashboardCardFactory with five
 * values, one of which is a CardDataProvider resolved through its own Provider. get draws the
 * Application, CardDataProvider, FeatureManager, AppStateManager and PermissionUtils from the
 * stored providers. It passes them, with the module, to the static getDashboardCardFactory, which
 * throws if the module returns null.
 */
package com.android.mcafee.ui.dashboard.dagger;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.ui.dashboard.cards.CardDataProvider;
import com.android.mcafee.ui.dashboard.cards.IDashboardCardFactory;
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
public final class DashboardModule_GetDashboardCardFactoryFactory implements Factory<IDashboardCardFactory> {
  private final DashboardModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Holding a Provider instead of a CardDataProvider delays creating or fetching that object until
   * get runs. The card factory therefore receives whatever the binding yields at that moment.
   */
  private final Provider<CardDataProvider> cardDataProviderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  /**
   * Stores the module and the providers without calling any of them, so building this factory has
   * no effect on the rest of the graph.
   */
  public DashboardModule_GetDashboardCardFactoryFactory(DashboardModule module,
      Provider<Application> applicationProvider,
      Provider<CardDataProvider> cardDataProviderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cardDataProviderProvider = cardDataProviderProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  @Override
  public IDashboardCardFactory get() {
    // Resolution follows the module method's parameter list. If any provider throws, the module
    // method is never called.
    return getDashboardCardFactory(module, applicationProvider.get(), cardDataProviderProvider.get(), featureManagerProvider.get(), appStateManagerProvider.get(), permissionUtilsProvider.get());
  }

  public static DashboardModule_GetDashboardCardFactoryFactory create(DashboardModule module,
      Provider<Application> applicationProvider,
      Provider<CardDataProvider> cardDataProviderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new DashboardModule_GetDashboardCardFactoryFactory(module, applicationProvider, cardDataProviderProvider, featureManagerProvider, appStateManagerProvider, permissionUtilsProvider);
  }

  public static IDashboardCardFactory getDashboardCardFactory(DashboardModule instance,
      Application application, CardDataProvider cardDataProvider, FeatureManager featureManager,
      AppStateManager appStateManager, PermissionUtils permissionUtils) {
    // A null from the module raises a NullPointerException through checkNotNullFromProvides.
    // Otherwise the returned factory is passed back as is.
    return Preconditions.checkNotNullFromProvides(instance.getDashboardCardFactory(application, cardDataProvider, featureManager, appStateManager, permissionUtils));
  }
}

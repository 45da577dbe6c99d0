/*
 * Builds NorthStarDashboardCardManagerAdapter objects through Dagger. The factory keeps a
 * DashboardCardManager provider and an AppStateManager provider. Its get method reads both and
 * passes them to newInstance, which calls the adapter constructor, so every get returns a new
 * adapter.
 */
package com.android.mcafee.ui.north_star.dashboard;

import com.android.mcafee.dashboard.DashboardCardManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NorthStarDashboardCardManagerAdapter_Factory implements Factory<NorthStarDashboardCardManagerAdapter> {
  private final Provider<DashboardCardManager> dashboardCardManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public NorthStarDashboardCardManagerAdapter_Factory(
      Provider<DashboardCardManager> dashboardCardManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.dashboardCardManagerProvider = dashboardCardManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public NorthStarDashboardCardManagerAdapter get() {
    // Java evaluates the arguments left to right, so the card manager provider is read before the
    // app state provider.
    return newInstance(dashboardCardManagerProvider.get(), appStateManagerProvider.get());
  }

  public static NorthStarDashboardCardManagerAdapter_Factory create(
      Provider<DashboardCardManager> dashboardCardManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new NorthStarDashboardCardManagerAdapter_Factory(dashboardCardManagerProvider, appStateManagerProvider);
  }

  /**
   * Constructor injection: both values reach the adapter before any of its methods can run, unlike
   * field injection.
   */
  public static NorthStarDashboardCardManagerAdapter newInstance(
      DashboardCardManager dashboardCardManager, AppStateManager appStateManager) {
    return new NorthStarDashboardCardManagerAdapter(dashboardCardManager, appStateManager);
  }
}

/*
 * Sets the dashboardCardStorage field of a DashboardUpgradeAction that was created elsewhere, not
 * by Dagger's constructor injection. injectMembers() takes a value from the stored provider on
 * each call and hands it to the static setter. Other generated code can also call that setter
 * directly with a value it already holds.
 */
package com.android.mcafee.common.action;

import com.android.mcafee.dashboard.storage.DashboardCardStateStorage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardUpgradeAction_MembersInjector implements MembersInjector<DashboardUpgradeAction> {
  private final Provider<DashboardCardStateStorage> dashboardCardStateStorageProvider;

  public DashboardUpgradeAction_MembersInjector(
      Provider<DashboardCardStateStorage> dashboardCardStateStorageProvider) {
    this.dashboardCardStateStorageProvider = dashboardCardStateStorageProvider;
  }

  public static MembersInjector<DashboardUpgradeAction> create(
      Provider<DashboardCardStateStorage> dashboardCardStateStorageProvider) {
    return new DashboardUpgradeAction_MembersInjector(dashboardCardStateStorageProvider);
  }

  @Override
  public void injectMembers(DashboardUpgradeAction instance) {
    // The provider is asked once per injected instance. Whether the same storage object comes back
    // each time depends on the binding's scope, not on this class.
    injectDashboardCardStorage(instance, dashboardCardStateStorageProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.common.action.DashboardUpgradeAction.dashboardCardStorage")
  public static void injectDashboardCardStorage(DashboardUpgradeAction instance,
      DashboardCardStateStorage dashboardCardStorage) {
    // The field is written directly, so it must be visible from this package. Any earlier value is
    // replaced, and null is stored as is.
    instance.dashboardCardStorage = dashboardCardStorage;
  }
}

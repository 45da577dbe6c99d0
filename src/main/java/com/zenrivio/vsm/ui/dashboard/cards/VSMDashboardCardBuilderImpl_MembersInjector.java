/*
 * Injects a PermissionUtils into the mPermissionUtils field of an existing
 * VSMDashboardCardBuilderImpl. create and the constructor only keep the provider; injectMembers
 * later reads one value from it and passes that value to the static setter.
 */
package com.zenrivio.vsm.ui.dashboard.cards;

import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class VSMDashboardCardBuilderImpl_MembersInjector implements MembersInjector<VSMDashboardCardBuilderImpl> {
  private final Provider<PermissionUtils> permissionUtilsProvider;

  public VSMDashboardCardBuilderImpl_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  public static MembersInjector<VSMDashboardCardBuilderImpl> create(
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new VSMDashboardCardBuilderImpl_MembersInjector(permissionUtilsProvider);
  }

  @Override
  public void injectMembers(VSMDashboardCardBuilderImpl instance) {
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.dashboard.cards.VSMDashboardCardBuilderImpl.mPermissionUtils")
  public static void injectMPermissionUtils(VSMDashboardCardBuilderImpl instance,
      PermissionUtils mPermissionUtils) {
    // The setter assigns the field directly, so the field must stay reachable from this package.
    // Code that already holds a PermissionUtils can call this without any provider.
    instance.mPermissionUtils = mPermissionUtils;
  }
}

/*
 * Fills the one injected field of a VPNDashboardCardBuilderImpl. The injector is built once around
 * a PermissionUtils provider, and each injectMembers call pulls a value from that provider and
 * writes it through the static helper.
 */
package com.zenrivio.vpn.ui.dashbord;

import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class VPNDashboardCardBuilderImpl_MembersInjector implements MembersInjector<VPNDashboardCardBuilderImpl> {
  private final Provider<PermissionUtils> permissionUtilsProvider;

  public VPNDashboardCardBuilderImpl_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  public static MembersInjector<VPNDashboardCardBuilderImpl> create(
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new VPNDashboardCardBuilderImpl_MembersInjector(permissionUtilsProvider);
  }

  @Override
  public void injectMembers(VPNDashboardCardBuilderImpl instance) {
    // Calls get() on every injection. Whether several builders share one PermissionUtils therefore
    // depends on how the provider is scoped.
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.dashbord.VPNDashboardCardBuilderImpl.mPermissionUtils")
  public static void injectMPermissionUtils(VPNDashboardCardBuilderImpl instance,
      PermissionUtils mPermissionUtils) {
    // Writes the field directly, so mPermissionUtils must stay accessible from this package.
    instance.mPermissionUtils = mPermissionUtils;
  }
}

/*
 * Fills the one injected field of an SMBVPNDashboardCardBuilderImpl. The injector is built once
 * around a PermissionUtils provider, and each injectMembers call pulls a value from that provider
 * and writes it through the static helper.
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
public final class SMBVPNDashboardCardBuilderImpl_MembersInjector implements MembersInjector<SMBVPNDashboardCardBuilderImpl> {
  private final Provider<PermissionUtils> permissionUtilsProvider;

  public SMBVPNDashboardCardBuilderImpl_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  public static MembersInjector<SMBVPNDashboardCardBuilderImpl> create(
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new SMBVPNDashboardCardBuilderImpl_MembersInjector(permissionUtilsProvider);
  }

  @Override
  public void injectMembers(SMBVPNDashboardCardBuilderImpl instance) {
    // Calls get() on every injection. Whether several builders share one PermissionUtils therefore
    // depends on how the provider is scoped.
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.dashbord.SMBVPNDashboardCardBuilderImpl.mPermissionUtils")
  public static void injectMPermissionUtils(SMBVPNDashboardCardBuilderImpl instance,
      PermissionUtils mPermissionUtils) {
    // Writes the field directly, so mPermissionUtils must stay accessible from this package.
    instance.mPermissionUtils = mPermissionUtils;
  }
}

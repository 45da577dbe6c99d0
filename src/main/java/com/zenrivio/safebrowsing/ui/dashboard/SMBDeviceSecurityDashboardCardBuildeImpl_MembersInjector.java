/*
 * Writes a PermissionUtils into the mPermissionUtils field of an already built
 * SMBDeviceSecurityDashboardCardBuildeImpl, following Dagger's MembersInjector contract. create
 * wraps a Provider, and each injectMembers call asks that provider for a value and hands it to the
 * static setter, which assigns the field directly. Until injectMembers runs, the field keeps
 * whatever construction left in it.
 */
package com.zenrivio.safebrowsing.ui.dashboard;

import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SMBDeviceSecurityDashboardCardBuildeImpl_MembersInjector implements MembersInjector<SMBDeviceSecurityDashboardCardBuildeImpl> {
  /**
   * Kept as a Provider rather than a value, so the dependency is resolved on each injection, not
   * when the injector is built.
   */
  private final Provider<PermissionUtils> permissionUtilsProvider;

  public SMBDeviceSecurityDashboardCardBuildeImpl_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  public static MembersInjector<SMBDeviceSecurityDashboardCardBuildeImpl> create(
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new SMBDeviceSecurityDashboardCardBuildeImpl_MembersInjector(permissionUtilsProvider);
  }

  @Override
  public void injectMembers(SMBDeviceSecurityDashboardCardBuildeImpl instance) {
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.ui.dashboard.SMBDeviceSecurityDashboardCardBuildeImpl.mPermissionUtils")
  public static void injectMPermissionUtils(SMBDeviceSecurityDashboardCardBuildeImpl instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }
}

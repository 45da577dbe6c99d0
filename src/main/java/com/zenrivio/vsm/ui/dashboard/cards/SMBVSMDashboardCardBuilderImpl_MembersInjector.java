/*
 * Fills the PermissionUtils field of an already built SMBVSMDashboardCardBuilderImpl through
 * Dagger's MembersInjector contract. The provider is stored at construction, and each
 * injectMembers call pulls one value from it and hands that value to the static setter, which
 * writes the field directly.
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
public final class SMBVSMDashboardCardBuilderImpl_MembersInjector implements MembersInjector<SMBVSMDashboardCardBuilderImpl> {
  private final Provider<PermissionUtils> permissionUtilsProvider;

  public SMBVSMDashboardCardBuilderImpl_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  public static MembersInjector<SMBVSMDashboardCardBuilderImpl> create(
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new SMBVSMDashboardCardBuilderImpl_MembersInjector(permissionUtilsProvider);
  }

  @Override
  public void injectMembers(SMBVSMDashboardCardBuilderImpl instance) {
    // The provider is asked again on every call, so whether two injected builders share one
    // PermissionUtils depends on how that provider is scoped.
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.dashboard.cards.SMBVSMDashboardCardBuilderImpl.mPermissionUtils")
  public static void injectMPermissionUtils(SMBVSMDashboardCardBuilderImpl instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }
}

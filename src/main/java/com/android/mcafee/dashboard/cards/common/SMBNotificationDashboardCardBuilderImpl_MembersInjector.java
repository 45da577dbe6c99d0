/*
 * Sets the PermissionUtils field of an SMBNotificationDashboardCardBuilderImpl after that object
 * has been built. create and the constructor only store the provider. injectMembers then pulls a
 * value from it and forwards that value to injectMPermissionUtils, which does the assignment.
 */
package com.android.mcafee.dashboard.cards.common;

import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SMBNotificationDashboardCardBuilderImpl_MembersInjector implements MembersInjector<SMBNotificationDashboardCardBuilderImpl> {
  private final Provider<PermissionUtils> permissionUtilsProvider;

  public SMBNotificationDashboardCardBuilderImpl_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  public static MembersInjector<SMBNotificationDashboardCardBuilderImpl> create(
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new SMBNotificationDashboardCardBuilderImpl_MembersInjector(permissionUtilsProvider);
  }

  @Override
  public void injectMembers(SMBNotificationDashboardCardBuilderImpl instance) {
    // No null check is made here. Whatever the provider returns is written to the field as is.
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.dashboard.cards.common.SMBNotificationDashboardCardBuilderImpl.mPermissionUtils")
  public static void injectMPermissionUtils(SMBNotificationDashboardCardBuilderImpl instance,
      PermissionUtils mPermissionUtils) {
    // The target field must stay non-private and visible from this package for this direct
    // assignment to compile.
    instance.mPermissionUtils = mPermissionUtils;
  }
}

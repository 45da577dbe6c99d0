/*
 * Sets the PermissionUtils field on a NotificationDashboardCardBuilderImpl that already exists,
 * for use by a Dagger component. The provider given to create or the constructor is kept. Each
 * injectMembers call takes one value from it and passes that value to the static setter. Other
 * injection code can call the setter directly with a value it already holds.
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
public final class NotificationDashboardCardBuilderImpl_MembersInjector implements MembersInjector<NotificationDashboardCardBuilderImpl> {
  private final Provider<PermissionUtils> permissionUtilsProvider;

  public NotificationDashboardCardBuilderImpl_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  public static MembersInjector<NotificationDashboardCardBuilderImpl> create(
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new NotificationDashboardCardBuilderImpl_MembersInjector(permissionUtilsProvider);
  }

  @Override
  public void injectMembers(NotificationDashboardCardBuilderImpl instance) {
    // The provider is asked again on every call. Whether two builders share one PermissionUtils
    // therefore depends on how that binding is scoped, not on this class.
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.dashboard.cards.common.NotificationDashboardCardBuilderImpl.mPermissionUtils")
  public static void injectMPermissionUtils(NotificationDashboardCardBuilderImpl instance,
      PermissionUtils mPermissionUtils) {
    // A plain field write like this needs mPermissionUtils to be non-private and visible from this
    // package. Making it private would stop this line compiling.
    instance.mPermissionUtils = mPermissionUtils;
  }
}

/*
 * Supplies DeviceLocationEnableBottomSheet with its PermissionUtils under Dagger's MembersInjector
 * contract, writing the fragment's field directly. The provider is stored when this object is
 * built, and a value is asked for on each injectMembers call.
 */
package com.zenrivio.safewifi.ui.fragment;

import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeviceLocationEnableBottomSheet_MembersInjector implements MembersInjector<DeviceLocationEnableBottomSheet> {
  private final Provider<PermissionUtils> permissionUtilsProvider;

  public DeviceLocationEnableBottomSheet_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  public static MembersInjector<DeviceLocationEnableBottomSheet> create(
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new DeviceLocationEnableBottomSheet_MembersInjector(permissionUtilsProvider);
  }

  @Override
  public void injectMembers(DeviceLocationEnableBottomSheet instance) {
    // Asks the provider on every call, so injecting the same fragment twice writes whatever the
    // provider returns the second time.
    injectPermissionUtils(instance, permissionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.DeviceLocationEnableBottomSheet.permissionUtils")
  public static void injectPermissionUtils(DeviceLocationEnableBottomSheet instance,
      PermissionUtils permissionUtils) {
    // A plain field write. The field must be non-private for this class in the same package to
    // assign it.
    instance.permissionUtils = permissionUtils;
  }
}

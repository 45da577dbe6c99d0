/*
 * Gives a LocationPermissionSettingsFragment its PermissionUtils. A single provider is held, and
 * injectMembers passes the value from its get() to the static setter that assigns
 * mPermissionUtils.
 */
package com.zenrivio.onboarding.scan.ui.fragment;

import com.android.mcafee.util.PermissionUtils;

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
public final class LocationPermissionSettingsFragment_MembersInjector implements MembersInjector<LocationPermissionSettingsFragment> {
  private final Provider<PermissionUtils> permissionUtilsProvider;

  public LocationPermissionSettingsFragment_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider) {
    // The field is final, so this provider is never replaced. It serves every fragment this
    // injector handles.
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  public static MembersInjector<LocationPermissionSettingsFragment> create(
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new LocationPermissionSettingsFragment_MembersInjector(permissionUtilsProvider);
  }

  @Override
  public void injectMembers(LocationPermissionSettingsFragment instance) {
    // If get() throws, the exception propagates out of injectMembers and mPermissionUtils keeps
    // whatever value it held before.
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.LocationPermissionSettingsFragment.mPermissionUtils")
  public static void injectMPermissionUtils(LocationPermissionSettingsFragment instance,
      PermissionUtils mPermissionUtils) {
    // This assignment needs the fragment field to be visible from this package. A null instance
    // throws NullPointerException.
    instance.mPermissionUtils = mPermissionUtils;
  }
}

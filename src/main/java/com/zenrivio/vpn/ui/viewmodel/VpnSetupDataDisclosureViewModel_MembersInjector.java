/*
 * Sets the userInfoProvider field on an existing VpnSetupDataDisclosureViewModel. injectMembers
 * pulls one value from the stored provider and delegates to the static injectUserInfoProvider. The
 * matching factory also calls that setter directly after construction, so both paths assign the
 * field the same way.
 */
package com.zenrivio.vpn.ui.viewmodel;

import com.android.mcafee.providers.UserInfoProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VpnSetupDataDisclosureViewModel_MembersInjector implements MembersInjector<VpnSetupDataDisclosureViewModel> {
  private final Provider<UserInfoProvider> userInfoProvider;

  public VpnSetupDataDisclosureViewModel_MembersInjector(
      Provider<UserInfoProvider> userInfoProvider) {
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<VpnSetupDataDisclosureViewModel> create(
      Provider<UserInfoProvider> userInfoProvider) {
    return new VpnSetupDataDisclosureViewModel_MembersInjector(userInfoProvider);
  }

  @Override
  public void injectMembers(VpnSetupDataDisclosureViewModel instance) {
    injectUserInfoProvider(instance, userInfoProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.viewmodel.VpnSetupDataDisclosureViewModel.userInfoProvider")
  public static void injectUserInfoProvider(VpnSetupDataDisclosureViewModel instance,
      UserInfoProvider userInfoProvider) {
    // Plain field write with no null check, so whatever the provider returned, null included, is
    // stored; the field must be visible within this package for the assignment to compile.
    instance.userInfoProvider = userInfoProvider;
  }
}

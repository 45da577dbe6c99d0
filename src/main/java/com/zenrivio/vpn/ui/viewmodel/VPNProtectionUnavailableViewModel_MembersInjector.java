/*
 * Assigns a UserInfoProvider, fetched from a javax.inject Provider, to the userInfoProvider field
 * of a VPNProtectionUnavailableViewModel. injectMembers performs one fetch per call and delegates
 * to the static injectUserInfoProvider. VPNProtectionUnavailableViewModel_Factory also calls that
 * method after building each view model.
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
public final class VPNProtectionUnavailableViewModel_MembersInjector implements MembersInjector<VPNProtectionUnavailableViewModel> {
  private final Provider<UserInfoProvider> userInfoProvider;

  public VPNProtectionUnavailableViewModel_MembersInjector(
      Provider<UserInfoProvider> userInfoProvider) {
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<VPNProtectionUnavailableViewModel> create(
      Provider<UserInfoProvider> userInfoProvider) {
    return new VPNProtectionUnavailableViewModel_MembersInjector(userInfoProvider);
  }

  @Override
  public void injectMembers(VPNProtectionUnavailableViewModel instance) {
    // The Provider is asked again on every call, so repeated injection may store a different
    // UserInfoProvider each time.
    injectUserInfoProvider(instance, userInfoProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.viewmodel.VPNProtectionUnavailableViewModel.userInfoProvider")
  public static void injectUserInfoProvider(VPNProtectionUnavailableViewModel instance,
      UserInfoProvider userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }
}

/*
 * Fills the commonPhoneUtils and userInfoProvider fields of an existing VPNARNotEnabledScreen. No
 * view model factory is injected here. injectMembers asks each of the two providers once and hands
 * the results to static setters that write the fields directly.
 */
package com.zenrivio.vpn.ui.home;

import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VPNARNotEnabledScreen_MembersInjector implements MembersInjector<VPNARNotEnabledScreen> {
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  /**
   * Supplies UserInfoProvider values. The screen field filled from it has the same name but holds
   * the value, not this provider.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  public VPNARNotEnabledScreen_MembersInjector(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<VPNARNotEnabledScreen> create(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new VPNARNotEnabledScreen_MembersInjector(commonPhoneUtilsProvider, userInfoProvider);
  }

  @Override
  public void injectMembers(VPNARNotEnabledScreen instance) {
    // Phone utilities are written before user info, and each get() happens just before its own
    // write.
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectUserInfoProvider(instance, userInfoProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VPNARNotEnabledScreen.commonPhoneUtils")
  public static void injectCommonPhoneUtils(VPNARNotEnabledScreen instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  /**
   * The annotation names the exact field on the screen that this setter assigns.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VPNARNotEnabledScreen.userInfoProvider")
  public static void injectUserInfoProvider(VPNARNotEnabledScreen instance,
      UserInfoProvider userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }
}

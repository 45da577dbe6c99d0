/*
 * Fills the two injectable fields of an ARNotEnabledScreen instance, the phone utilities and the
 * user info provider, from providers supplied when the injector is built. create only wraps the
 * constructor. injectMembers pulls one value from each provider and hands it to the matching
 * static setter. Each setter writes straight into the screen's field, so those fields must be
 * reachable from this package.
 */
package com.android.mcafee.ui.dashboard;

import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ARNotEnabledScreen_MembersInjector implements MembersInjector<ARNotEnabledScreen> {
  /**
   * Kept for the injector's lifetime and asked again on every injectMembers call, so each
   * injection takes whatever this provider yields at that moment.
   */
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public ARNotEnabledScreen_MembersInjector(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  public static MembersInjector<ARNotEnabledScreen> create(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new ARNotEnabledScreen_MembersInjector(commonPhoneUtilsProvider, userInfoProviderProvider);
  }

  @Override
  public void injectMembers(ARNotEnabledScreen instance) {
    // Phone utilities are set before user info. If this get() throws, neither field is written; if
    // the next one throws, only the phone utilities field has changed.
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectUserInfoProvider(instance, userInfoProviderProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.ARNotEnabledScreen.commonPhoneUtils")
  public static void injectCommonPhoneUtils(ARNotEnabledScreen instance,
      CommonPhoneUtils commonPhoneUtils) {
    // No null check is made here, so a null argument leaves the field null.
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.ARNotEnabledScreen.userInfoProvider")
  public static void injectUserInfoProvider(ARNotEnabledScreen instance,
      UserInfoProvider userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }
}

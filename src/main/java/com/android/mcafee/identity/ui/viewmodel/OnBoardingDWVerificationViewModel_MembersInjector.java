/*
 * Sets the userInfoProvider field of an existing OnBoardingDWVerificationViewModel. injectMembers
 * reads one value from the stored provider and passes it to the static setter, which the matching
 * factory also calls directly after constructing the view model.
 */
package com.android.mcafee.identity.ui.viewmodel;

import com.android.mcafee.providers.UserInfoProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OnBoardingDWVerificationViewModel_MembersInjector implements MembersInjector<OnBoardingDWVerificationViewModel> {
  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public OnBoardingDWVerificationViewModel_MembersInjector(
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  public static MembersInjector<OnBoardingDWVerificationViewModel> create(
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new OnBoardingDWVerificationViewModel_MembersInjector(userInfoProviderProvider);
  }

  @Override
  public void injectMembers(OnBoardingDWVerificationViewModel instance) {
    // Each call asks the provider again and overwrites any earlier value in the field.
    injectUserInfoProvider(instance, userInfoProviderProvider.get());
  }

  /**
   * The annotation names the field that is written. The value is stored as given, with no null
   * check.
   */
  @InjectedFieldSignature("com.android.mcafee.identity.ui.viewmodel.OnBoardingDWVerificationViewModel.userInfoProvider")
  public static void injectUserInfoProvider(OnBoardingDWVerificationViewModel instance,
      UserInfoProvider userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }
}

/*
 * Writes three dependencies into the fields of an existing OnBoardingViewModel: a
 * UserInfoProvider, a FeatureManager and a LedgerManager. injectMembers fetches each from its
 * provider and assigns them in that fixed order. The static setters are also called one by one
 * from the view model's factory right after construction, so both paths fill the fields
 * identically.
 */
package com.android.mcafee.activation.onboarding;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.providers.UserInfoProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingViewModel_MembersInjector implements MembersInjector<OnBoardingViewModel> {
  // Named for the user info source but stored into the userInfoProvider field; the provider and
  // field names differ while holding the same type.
  private final Provider<UserInfoProvider> userInfoSource;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  // Constructor order is user info, features, ledger, which matches the assignment order in
  // injectMembers.
  public OnBoardingViewModel_MembersInjector(Provider<UserInfoProvider> userInfoSource,
      Provider<FeatureManager> featureManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    this.userInfoSource = userInfoSource;
    this.featureManagerProvider = featureManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  public static MembersInjector<OnBoardingViewModel> create(
      Provider<UserInfoProvider> userInfoSource,
      Provider<FeatureManager> featureManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    return new OnBoardingViewModel_MembersInjector(userInfoSource, featureManagerProvider, ledgerManagerProvider);
  }

  @Override
  public void injectMembers(OnBoardingViewModel instance) {
    // Each provider is asked once per call. If one throws, the fields assigned before it keep
    // their new values and the later fields stay unchanged.
    injectUserInfoProvider(instance, userInfoSource.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.OnBoardingViewModel.userInfoProvider")
  public static void injectUserInfoProvider(OnBoardingViewModel instance,
      UserInfoProvider userInfoProvider) {
    // Direct field write, so userInfoProvider must stay visible from this package; there is no
    // null check.
    instance.userInfoProvider = userInfoProvider;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.OnBoardingViewModel.mFeatureManager")
  public static void injectMFeatureManager(OnBoardingViewModel instance,
      FeatureManager mFeatureManager) {
    // Replaces any earlier feature manager on the instance; calling this twice leaves the second
    // value.
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.OnBoardingViewModel.mLedgerManager")
  public static void injectMLedgerManager(OnBoardingViewModel instance,
      LedgerManager mLedgerManager) {
    // Last of the three assignments, so once this returns all injected fields of the view model
    // are set.
    instance.mLedgerManager = mLedgerManager;
  }
}

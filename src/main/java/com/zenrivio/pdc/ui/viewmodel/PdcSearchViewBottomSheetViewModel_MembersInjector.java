/*
 * Sets the user-info dependency on a PdcSearchViewBottomSheetViewModel after that object has been
 * built, as Dagger field injection. The provider given at construction is kept, and each
 * injectMembers call asks it for a value and passes that value to the static setter. The static
 * setter can also be called directly with a ready UserInfoProvider.
 */
package com.zenrivio.pdc.ui.viewmodel;

import com.android.mcafee.providers.UserInfoProvider;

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
public final class PdcSearchViewBottomSheetViewModel_MembersInjector implements MembersInjector<PdcSearchViewBottomSheetViewModel> {
  private final Provider<UserInfoProvider> userInfoProviderSource;

  public PdcSearchViewBottomSheetViewModel_MembersInjector(
      Provider<UserInfoProvider> userInfoProviderSource) {
    this.userInfoProviderSource = userInfoProviderSource;
  }

  public static MembersInjector<PdcSearchViewBottomSheetViewModel> create(
      Provider<UserInfoProvider> userInfoProviderSource) {
    return new PdcSearchViewBottomSheetViewModel_MembersInjector(userInfoProviderSource);
  }

  @Override
  public void injectMembers(PdcSearchViewBottomSheetViewModel instance) {
    // Provider.get runs on every call, so whether two view models share one UserInfoProvider
    // depends on the provider's binding.
    injectMUserInfoProvider(instance, userInfoProviderSource.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.viewmodel.PdcSearchViewBottomSheetViewModel.mUserInfoProvider")
  public static void injectMUserInfoProvider(PdcSearchViewBottomSheetViewModel instance,
      UserInfoProvider mUserInfoProvider) {
    instance.mUserInfoProvider = mUserInfoProvider;
  }
}

/*
 * Sets the mUserInfoProvider field on a PDCMonitorFieldListViewModel that already exists. It works
 * through an injector instance that holds a UserInfoProvider provider, or through the static
 * injectMUserInfoProvider, which the view model's factory calls right after construction.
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
public final class PDCMonitorFieldListViewModel_MembersInjector implements MembersInjector<PDCMonitorFieldListViewModel> {
  private final Provider<UserInfoProvider> userInfoProvider;

  public PDCMonitorFieldListViewModel_MembersInjector(
      Provider<UserInfoProvider> userInfoProvider) {
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<PDCMonitorFieldListViewModel> create(
      Provider<UserInfoProvider> userInfoProvider) {
    return new PDCMonitorFieldListViewModel_MembersInjector(userInfoProvider);
  }

  @Override
  public void injectMembers(PDCMonitorFieldListViewModel instance) {
    // One provider lookup per call; injecting the same view model twice overwrites the field with
    // the second lookup's result.
    injectMUserInfoProvider(instance, userInfoProvider.get());
  }

  // Assigns the field directly, so the field must be reachable from this package; whatever
  // argument is passed, null included, is stored unchanged.
  @InjectedFieldSignature("com.zenrivio.pdc.ui.viewmodel.PDCMonitorFieldListViewModel.mUserInfoProvider")
  public static void injectMUserInfoProvider(PDCMonitorFieldListViewModel instance,
      UserInfoProvider mUserInfoProvider) {
    instance.mUserInfoProvider = mUserInfoProvider;
  }
}

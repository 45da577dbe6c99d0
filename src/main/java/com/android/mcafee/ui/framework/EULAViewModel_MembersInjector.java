/*
 * Sets the userInfoProvider field of an already constructed EULAViewModel from a Dagger Provider,
 * fetching one UserInfoProvider each time injectMembers runs.
 */
package com.android.mcafee.ui.framework;

import com.android.mcafee.providers.UserInfoProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EULAViewModel_MembersInjector implements MembersInjector<EULAViewModel> {
  private final Provider<UserInfoProvider> userInfoProvider;

  public EULAViewModel_MembersInjector(Provider<UserInfoProvider> userInfoProvider) {
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<EULAViewModel> create(
      Provider<UserInfoProvider> userInfoProvider) {
    return new EULAViewModel_MembersInjector(userInfoProvider);
  }

  @Override
  public void injectMembers(EULAViewModel instance) {
    // get() runs on every injection, so whether each view model receives a shared or a fresh
    // UserInfoProvider depends on how that binding is provided.
    injectUserInfoProvider(instance, userInfoProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.framework.EULAViewModel.userInfoProvider")
  public static void injectUserInfoProvider(EULAViewModel instance,
      UserInfoProvider userInfoProvider) {
    // The field is assigned directly, so it must stay non-private and visible from this package
    // for this class to compile.
    instance.userInfoProvider = userInfoProvider;
  }
}

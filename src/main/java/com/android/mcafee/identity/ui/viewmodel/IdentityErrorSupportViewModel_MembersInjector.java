/*
 * Fills the userInfoProvider field of an IdentityErrorSupportViewModel that already exists. This
 * happens either through injectMembers, which reads the held provider, or through the static
 * setter that the factory calls directly.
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
public final class IdentityErrorSupportViewModel_MembersInjector implements MembersInjector<IdentityErrorSupportViewModel> {
  private final Provider<UserInfoProvider> userInfoProvider;

  public IdentityErrorSupportViewModel_MembersInjector(
      Provider<UserInfoProvider> userInfoProvider) {
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<IdentityErrorSupportViewModel> create(
      Provider<UserInfoProvider> userInfoProvider) {
    return new IdentityErrorSupportViewModel_MembersInjector(userInfoProvider);
  }

  @Override
  public void injectMembers(IdentityErrorSupportViewModel instance) {
    // Each call reads the provider again and overwrites whatever the field held before.
    injectUserInfoProvider(instance, userInfoProvider.get());
  }

  /**
   * Plain field assignment. The field must stay non-private and inside this package for this line
   * to compile.
   */
  @InjectedFieldSignature("com.android.mcafee.identity.ui.viewmodel.IdentityErrorSupportViewModel.userInfoProvider")
  public static void injectUserInfoProvider(IdentityErrorSupportViewModel instance,
      UserInfoProvider userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }
}

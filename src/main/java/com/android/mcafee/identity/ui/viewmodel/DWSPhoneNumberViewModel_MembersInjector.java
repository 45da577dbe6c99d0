/*
 * Sets DWSPhoneNumberViewModel's userInfoProvider field on an existing instance. This happens
 * either through injectMembers, which asks its stored provider for a value, or through the static
 * injectUserInfoProvider, which DWSPhoneNumberViewModel_Factory calls with a value it already
 * holds.
 */
package com.android.mcafee.identity.ui.viewmodel;

import com.android.mcafee.providers.UserInfoProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DWSPhoneNumberViewModel_MembersInjector implements MembersInjector<DWSPhoneNumberViewModel> {
  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public DWSPhoneNumberViewModel_MembersInjector(
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  public static MembersInjector<DWSPhoneNumberViewModel> create(
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new DWSPhoneNumberViewModel_MembersInjector(userInfoProviderProvider);
  }

  /**
   * Queries the provider on every call, so repeat injection overwrites the field with the latest
   * value.
   */
  @Override
  public void injectMembers(DWSPhoneNumberViewModel instance) {
    injectUserInfoProvider(instance, userInfoProviderProvider.get());
  }

  /**
   * Direct field write; it compiles only while the field stays non-private and in this package.
   */
  @InjectedFieldSignature("com.android.mcafee.identity.ui.viewmodel.DWSPhoneNumberViewModel.userInfoProvider")
  public static void injectUserInfoProvider(DWSPhoneNumberViewModel instance,
      UserInfoProvider userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }
}

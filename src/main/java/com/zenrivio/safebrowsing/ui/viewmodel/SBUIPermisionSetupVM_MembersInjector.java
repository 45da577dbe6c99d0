/*
 * Sets the userInfoProvider field of an existing SBUIPermisionSetupVM. The value comes either from
 * a stored provider through injectMembers(), or directly through the static
 * injectUserInfoProvider(), which the matching factory calls after construction. The provider is
 * asked on every injectMembers() call.
 */
package com.zenrivio.safebrowsing.ui.viewmodel;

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
public final class SBUIPermisionSetupVM_MembersInjector implements MembersInjector<SBUIPermisionSetupVM> {
  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public SBUIPermisionSetupVM_MembersInjector(Provider<UserInfoProvider> userInfoProviderProvider) {
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  public static MembersInjector<SBUIPermisionSetupVM> create(
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new SBUIPermisionSetupVM_MembersInjector(userInfoProviderProvider);
  }

  @Override
  public void injectMembers(SBUIPermisionSetupVM instance) {
    injectUserInfoProvider(instance, userInfoProviderProvider.get());
  }

  // Writes straight to the field, so the field cannot be private; it has to be reachable from this
  // package. The annotation records its fully qualified name.
  @InjectedFieldSignature("com.zenrivio.safebrowsing.ui.viewmodel.SBUIPermisionSetupVM.userInfoProvider")
  public static void injectUserInfoProvider(SBUIPermisionSetupVM instance,
      UserInfoProvider userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }
}

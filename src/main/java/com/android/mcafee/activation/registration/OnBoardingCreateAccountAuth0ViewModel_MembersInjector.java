/*
 * Performs field injection on an already constructed OnBoardingCreateAccountAuth0ViewModel,
 * writing a UserInfoProvider and a ModuleStateManager into its fields. injectMembers resolves both
 * providers and calls the two static setters. The view model's factory also calls these setters
 * directly, right after construction.
 */
package com.android.mcafee.activation.registration;

import com.android.mcafee.activation.storage.ModuleStateManager;
import com.android.mcafee.providers.UserInfoProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OnBoardingCreateAccountAuth0ViewModel_MembersInjector implements MembersInjector<OnBoardingCreateAccountAuth0ViewModel> {
  /**
   * These providers are used only by injectMembers; the static setters take plain values and do
   * not touch them.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  public OnBoardingCreateAccountAuth0ViewModel_MembersInjector(
      Provider<UserInfoProvider> userInfoProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    this.userInfoProvider = userInfoProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
  }

  public static MembersInjector<OnBoardingCreateAccountAuth0ViewModel> create(
      Provider<UserInfoProvider> userInfoProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    return new OnBoardingCreateAccountAuth0ViewModel_MembersInjector(userInfoProvider, moduleStateManagerProvider);
  }

  @Override
  public void injectMembers(OnBoardingCreateAccountAuth0ViewModel instance) {
    injectUserInfoProvider(instance, userInfoProvider.get());
    injectMModuleStateManager(instance, moduleStateManagerProvider.get());
  }

  /**
   * This writes the field directly, so the field must be reachable from this package rather than
   * private.
   */
  @InjectedFieldSignature("com.android.mcafee.activation.registration.OnBoardingCreateAccountAuth0ViewModel.userInfoProvider")
  public static void injectUserInfoProvider(OnBoardingCreateAccountAuth0ViewModel instance,
      UserInfoProvider userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.registration.OnBoardingCreateAccountAuth0ViewModel.mModuleStateManager")
  public static void injectMModuleStateManager(OnBoardingCreateAccountAuth0ViewModel instance,
      ModuleStateManager mModuleStateManager) {
    instance.mModuleStateManager = mModuleStateManager;
  }
}

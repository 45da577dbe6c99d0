/*
 * Sets the userInfoProvider field of a FeedBackViewModel that already exists, using a provider
 * held by the injector. FeedBackViewModel_Factory does not use an instance of this class. It calls
 * the static injectUserInfoProvider directly after it constructs the view model.
 */
package com.android.mcafee.ui.dashboard.settings.feedback.viewmodel;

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
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class FeedBackViewModel_MembersInjector implements MembersInjector<FeedBackViewModel> {
  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public FeedBackViewModel_MembersInjector(Provider<UserInfoProvider> userInfoProviderProvider) {
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  public static MembersInjector<FeedBackViewModel> create(
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new FeedBackViewModel_MembersInjector(userInfoProviderProvider);
  }

  @Override
  public void injectMembers(FeedBackViewModel instance) {
    // The provider is queried on every call, so injecting two view models asks it twice.
    injectUserInfoProvider(instance, userInfoProviderProvider.get());
  }

  /**
   * Injects the value for {@link FeedBackViewModel#userInfoProvider}
   */
  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.settings.feedback.viewmodel.FeedBackViewModel.userInfoProvider")
  public static void injectUserInfoProvider(FeedBackViewModel instance,
      UserInfoProvider userInfoProvider) {
    // Overwrites any earlier value; a null argument is stored without a check.
    instance.userInfoProvider = userInfoProvider;
  }
}

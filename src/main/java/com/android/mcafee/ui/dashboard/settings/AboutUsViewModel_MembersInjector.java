/*
 * Sets the userInfoProvider field of an AboutUsViewModel from a Dagger provider. injectMembers
 * fetches one value per call and hands it to the static setter, which AboutUsViewModel_Factory
 * also calls directly right after constructing the view model.
 */
package com.android.mcafee.ui.dashboard.settings;

import com.android.mcafee.providers.UserInfoProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AboutUsViewModel_MembersInjector implements MembersInjector<AboutUsViewModel> {
  private final Provider<UserInfoProvider> userInfoProvider;

  public AboutUsViewModel_MembersInjector(
      Provider<UserInfoProvider> userInfoProvider) {
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<AboutUsViewModel> create(
      Provider<UserInfoProvider> userInfoProvider) {
    return new AboutUsViewModel_MembersInjector(userInfoProvider);}

  @Override
  public void injectMembers(AboutUsViewModel instance) {
    injectUserInfoProvider(instance, userInfoProvider.get());
    }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.settings.AboutUsViewModel.userInfoProvider")
  public static void injectUserInfoProvider(AboutUsViewModel instance,
      UserInfoProvider userInfoProvider) {
    // Plain assignment on the given instance; the field must stay visible within this package or
    // this line no longer compiles.
    instance.userInfoProvider = userInfoProvider;
  }
}

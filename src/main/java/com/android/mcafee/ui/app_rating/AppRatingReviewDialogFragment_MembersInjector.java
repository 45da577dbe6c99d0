/*
 * Performs field injection on an AppRatingReviewDialogFragment that already exists: injectMembers
 * takes a UserInfoProvider from the provider held here and stores it in the fragment's
 * userInfoProvider field. Until injection runs, that field holds null, so the fragment must be
 * injected before it uses it.
 */
package com.android.mcafee.ui.app_rating;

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
public final class AppRatingReviewDialogFragment_MembersInjector implements MembersInjector<AppRatingReviewDialogFragment> {
  private final Provider<UserInfoProvider> userInfoProvider;

  public AppRatingReviewDialogFragment_MembersInjector(
      Provider<UserInfoProvider> userInfoProvider) {
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<AppRatingReviewDialogFragment> create(
      Provider<UserInfoProvider> userInfoProvider) {
    return new AppRatingReviewDialogFragment_MembersInjector(userInfoProvider);
  }

  @Override
  public void injectMembers(AppRatingReviewDialogFragment instance) {
    // A fresh get() runs on each call, so repeated injection replaces the earlier value rather
    // than keeping it.
    injectUserInfoProvider(instance, userInfoProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.app_rating.AppRatingReviewDialogFragment.userInfoProvider")
  public static void injectUserInfoProvider(AppRatingReviewDialogFragment instance,
      UserInfoProvider userInfoProvider) {
    // Assigns the field directly, so userInfoProvider must remain non-private and reachable from
    // this package for this to compile.
    instance.userInfoProvider = userInfoProvider;
  }
}

/*
 * Builds the terms-details view model on demand from two providers, one for the Application and
 * one for UserInfoProvider. get resolves both providers afresh and hands the results to
 * newInstance, which calls the view model's constructor. create is the static entry point a
 * component uses to wrap the two providers.
 */
package com.android.mcafee.ui.north_star.terms_details;

import android.app.Application;

import com.android.mcafee.providers.UserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NorthStarTermsDetailsViewModel_Factory implements Factory<NorthStarTermsDetailsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  public NorthStarTermsDetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public NorthStarTermsDetailsViewModel get() {
    // Application is resolved before UserInfoProvider, and a new view model is built on each call
    // because nothing here caches the result.
    return newInstance(applicationProvider.get(), userInfoProvider.get());
  }

  public static NorthStarTermsDetailsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserInfoProvider> userInfoProvider) {
    return new NorthStarTermsDetailsViewModel_Factory(applicationProvider, userInfoProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand. The argument order must
   * match the view model constructor.
   */
  public static NorthStarTermsDetailsViewModel newInstance(Application application,
      UserInfoProvider userInfoProvider) {
    return new NorthStarTermsDetailsViewModel(application, userInfoProvider);
  }
}

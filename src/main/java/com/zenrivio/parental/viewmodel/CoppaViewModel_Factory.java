/*
 * Builds CoppaViewModel instances from two providers, one for an Application and one for a
 * UserInfoProvider. get() resolves both and delegates to newInstance.
 */
package com.zenrivio.parental.viewmodel;

import android.app.Application;

import com.android.mcafee.providers.UserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoppaViewModel_Factory implements Factory<CoppaViewModel> {
  private final Provider<Application> applicationProvider;

  // Despite its name, this field is the injection Provider that wraps a UserInfoProvider, not the
  // UserInfoProvider itself.
  private final Provider<UserInfoProvider> userInfoProvider;

  public CoppaViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public CoppaViewModel get() {
    // Calling userInfoProvider.get() unwraps the UserInfoProvider; each call of this method builds
    // a separate CoppaViewModel.
    return newInstance(applicationProvider.get(), userInfoProvider.get());
  }

  public static CoppaViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new CoppaViewModel_Factory(applicationProvider, userInfoProvider);
  }

  public static CoppaViewModel newInstance(Application application,
      UserInfoProvider userInfoProvider) {
    return new CoppaViewModel(application, userInfoProvider);
  }
}

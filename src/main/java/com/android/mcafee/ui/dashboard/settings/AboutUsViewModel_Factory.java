/*
 * Builds AboutUsViewModel instances for Dagger in two steps: the constructor receives only the
 * Application, then the user info provider is written into the new object's field through
 * AboutUsViewModel_MembersInjector. Both values are fetched from their providers on every get
 * call.
 */
package com.android.mcafee.ui.dashboard.settings;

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
public final class AboutUsViewModel_Factory implements Factory<AboutUsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  public AboutUsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public AboutUsViewModel get() {
    // Construction happens before field injection, so the AboutUsViewModel constructor cannot rely
    // on userInfoProvider having been set by this factory.
    AboutUsViewModel instance = newInstance(applicationProvider.get());
    AboutUsViewModel_MembersInjector.injectUserInfoProvider(instance, userInfoProvider.get());
    return instance;
  }

  public static AboutUsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new AboutUsViewModel_Factory(applicationProvider, userInfoProvider);
  }

  /**
   * Unlike get, this skips the field injection, so a caller using it directly must set
   * userInfoProvider itself.
   */
  public static AboutUsViewModel newInstance(Application application) {
    return new AboutUsViewModel(application);
  }
}

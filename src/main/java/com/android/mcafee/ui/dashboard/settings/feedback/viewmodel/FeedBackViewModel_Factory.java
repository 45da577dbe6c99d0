/*
 * Builds FeedBackViewModel objects in two steps: construct with the Application, then set the
 * userInfoProvider field through FeedBackViewModel_MembersInjector's static method. Each get call
 * makes a new view model and queries both providers again.
 */
package com.android.mcafee.ui.dashboard.settings.feedback.viewmodel;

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
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class FeedBackViewModel_Factory implements Factory<FeedBackViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public FeedBackViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  @Override
  public FeedBackViewModel get() {
    // The constructor runs before the field is set, so userInfoProvider is still unset inside it.
    // Only code that runs after get returns can rely on it.
    FeedBackViewModel instance = newInstance(applicationProvider.get());
    FeedBackViewModel_MembersInjector.injectUserInfoProvider(instance, userInfoProviderProvider.get());
    return instance;
  }

  public static FeedBackViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new FeedBackViewModel_Factory(applicationProvider, userInfoProviderProvider);
  }

  // Constructs only. An instance from here has no user info provider until injectUserInfoProvider
  // is called on it.
  public static FeedBackViewModel newInstance(Application application) {
    return new FeedBackViewModel(application);
  }
}

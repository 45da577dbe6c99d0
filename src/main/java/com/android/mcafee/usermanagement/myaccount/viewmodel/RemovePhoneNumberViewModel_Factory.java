/*
 * Creates RemovePhoneNumberViewModel objects from two injected dependencies, the Application and
 * an AppStateManager. get() resolves both providers on each call and hands the results to
 * newInstance, the only place the constructor is called, while create is a static shortcut for the
 * public constructor.
 */
package com.android.mcafee.usermanagement.myaccount.viewmodel;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;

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
public final class RemovePhoneNumberViewModel_Factory implements Factory<RemovePhoneNumberViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public RemovePhoneNumberViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public RemovePhoneNumberViewModel get() {
    // Both providers are queried on every call, and newInstance always uses new, so two get()
    // calls give two distinct view models even if they share the same AppStateManager.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static RemovePhoneNumberViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new RemovePhoneNumberViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  public static RemovePhoneNumberViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new RemovePhoneNumberViewModel(application, appStateManager);
  }
}

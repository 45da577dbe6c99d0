/*
 * Produces ProtectedDeviceDetailsViewModel objects from a single Application dependency. The
 * stored provider is resolved each time get() runs, and the result goes to newInstance, which
 * holds the only constructor call, so each get() returns a fresh view model.
 */
package com.android.mcafee.usermanagement.mydevices.viewmodel;

import android.app.Application;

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
public final class ProtectedDeviceDetailsViewModel_Factory implements Factory<ProtectedDeviceDetailsViewModel> {
  private final Provider<Application> applicationProvider;

  public ProtectedDeviceDetailsViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProtectedDeviceDetailsViewModel get() {
    return newInstance(applicationProvider.get());
  }

  // create and the public constructor are equivalent: both keep the provider without calling it,
  // so the Application is not requested until get() runs.
  public static ProtectedDeviceDetailsViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new ProtectedDeviceDetailsViewModel_Factory(applicationProvider);
  }

  public static ProtectedDeviceDetailsViewModel newInstance(Application application) {
    return new ProtectedDeviceDetailsViewModel(application);
  }
}

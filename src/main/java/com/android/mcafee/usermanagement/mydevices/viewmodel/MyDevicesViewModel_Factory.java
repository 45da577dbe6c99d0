/*
 * Creates MyDevicesViewModel objects whose only dependency is the Application. get() resolves the
 * stored provider on each call and passes the result to newInstance, so every call yields a new
 * view model. create and the public constructor give the same factory.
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
public final class MyDevicesViewModel_Factory implements Factory<MyDevicesViewModel> {
  private final Provider<Application> applicationProvider;

  public MyDevicesViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyDevicesViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static MyDevicesViewModel_Factory create(Provider<Application> applicationProvider) {
    return new MyDevicesViewModel_Factory(applicationProvider);
  }

  // A caller that already holds an Application can use newInstance and skip the provider
  // altogether.
  public static MyDevicesViewModel newInstance(Application application) {
    return new MyDevicesViewModel(application);
  }
}

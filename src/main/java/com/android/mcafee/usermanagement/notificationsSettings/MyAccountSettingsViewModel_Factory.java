/*
 * Builds MyAccountSettingsViewModel objects from the Application alone. get() resolves the stored
 * provider on every call and passes the value to newInstance, which holds the only constructor
 * call, so the factory keeps no view model of its own. create offers the same factory through a
 * static method.
 */
package com.android.mcafee.usermanagement.notificationsSettings;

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
public final class MyAccountSettingsViewModel_Factory implements Factory<MyAccountSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  public MyAccountSettingsViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyAccountSettingsViewModel get() {
    // Because newInstance uses new, each get() call returns a distinct view model, even when the
    // provider returns the same Application.
    return newInstance(applicationProvider.get());
  }

  public static MyAccountSettingsViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new MyAccountSettingsViewModel_Factory(applicationProvider);
  }

  public static MyAccountSettingsViewModel newInstance(Application application) {
    return new MyAccountSettingsViewModel(application);
  }
}

/*
 * Builds NorthStarBatteryPermissionViewModel objects from an Application provider. get reads the
 * provider and calls newInstance, which always runs the constructor.
 */
package com.android.mcafee.ui.north_star.battery_permission;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NorthStarBatteryPermissionViewModel_Factory implements Factory<NorthStarBatteryPermissionViewModel> {
  private final Provider<Application> applicationProvider;

  public NorthStarBatteryPermissionViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NorthStarBatteryPermissionViewModel get() {
    // Each get call creates a distinct view model, because newInstance uses new every time.
    return newInstance(applicationProvider.get());
  }

  public static NorthStarBatteryPermissionViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new NorthStarBatteryPermissionViewModel_Factory(applicationProvider);
  }

  /**
   * Skips the provider entirely, so callers that already hold an Application can build the view
   * model directly.
   */
  public static NorthStarBatteryPermissionViewModel newInstance(Application application) {
    return new NorthStarBatteryPermissionViewModel(application);
  }
}

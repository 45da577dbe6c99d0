/*
 * Gives NorthStarBatteryPermissionFragment its ViewModelProvider.Factory through Dagger. The
 * injector keeps one provider, and injectMembers reads it and passes the result to a static setter
 * that writes the fragment's viewModelFactory field.
 */
package com.android.mcafee.ui.north_star.battery_permission;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NorthStarBatteryPermissionFragment_MembersInjector implements MembersInjector<NorthStarBatteryPermissionFragment> {
  /**
   * The provider is read anew on each injectMembers call, so two fragments are given whatever the
   * provider returns each time.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NorthStarBatteryPermissionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NorthStarBatteryPermissionFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NorthStarBatteryPermissionFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NorthStarBatteryPermissionFragment instance) {
    // Should run before the fragment asks for its view models, because until then viewModelFactory
    // holds no injected value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.battery_permission.NorthStarBatteryPermissionFragment.viewModelFactory")
  public static void injectViewModelFactory(NorthStarBatteryPermissionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field assignment, which the same package allows only because the field is not private.
    instance.viewModelFactory = viewModelFactory;
  }
}

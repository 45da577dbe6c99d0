/*
 * Gives NorthStarBatteryPermissionRetryFragment the ViewModelProvider.Factory it uses for view
 * models. create keeps a single provider, and injectMembers hands that provider's current value to
 * the static injectViewModelFactory, which writes the fragment field.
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
public final class NorthStarBatteryPermissionRetryFragment_MembersInjector implements MembersInjector<NorthStarBatteryPermissionRetryFragment> {
  /**
   * Not read when the injector is built, only inside injectMembers, once for each fragment passed
   * in.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NorthStarBatteryPermissionRetryFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NorthStarBatteryPermissionRetryFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NorthStarBatteryPermissionRetryFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NorthStarBatteryPermissionRetryFragment instance) {
    // Until this runs, the fragment's viewModelFactory has no injected value, so any view model
    // lookup before injection lacks its factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.battery_permission.NorthStarBatteryPermissionRetryFragment.viewModelFactory")
  public static void injectViewModelFactory(NorthStarBatteryPermissionRetryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Static, so other wiring code can set the field without building an injector; a null instance
    // throws NullPointerException.
    instance.viewModelFactory = viewModelFactory;
  }
}

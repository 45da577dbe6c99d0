/*
 * Gives WifiNotificationSetting its view-model factory. The provider is stored at construction and
 * asked for a value each time injectMembers runs, and a static setter writes that value into the
 * fragment's field.
 */
package com.zenrivio.safewifi.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WifiNotificationSetting_MembersInjector implements MembersInjector<WifiNotificationSetting> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WifiNotificationSetting_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WifiNotificationSetting> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WifiNotificationSetting_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WifiNotificationSetting instance) {
    // Each call fetches anew from the provider and overwrites any factory already in the field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiNotificationSetting.viewModelFactory")
  public static void injectViewModelFactory(WifiNotificationSetting instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field write, which requires viewModelFactory to be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}

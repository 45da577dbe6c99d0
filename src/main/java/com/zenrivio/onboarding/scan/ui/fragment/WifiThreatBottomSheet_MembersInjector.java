/*
 * Sets the ViewModel factory and app state manager on WifiThreatBottomSheet. Like the other sheet
 * injectors, it keeps two final providers. On each injectMembers call it asks each provider for a
 * value and writes it through the static setter for that field.
 */
package com.zenrivio.onboarding.scan.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WifiThreatBottomSheet_MembersInjector implements MembersInjector<WifiThreatBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public WifiThreatBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<WifiThreatBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new WifiThreatBottomSheet_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(WifiThreatBottomSheet instance) {
    // Running injectMembers again on the same sheet calls both providers again and overwrites both
    // fields. A throw from the first get() leaves both fields unchanged.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.WifiThreatBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(WifiThreatBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The sheet class must be in this package, since this assigns its non-private field directly
    // rather than through a method on the sheet.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.WifiThreatBottomSheet.mAppStateManager")
  public static void injectMAppStateManager(WifiThreatBottomSheet instance,
      AppStateManager mAppStateManager) {
    // A null sheet instance throws NullPointerException here, after the factory provider has
    // already been called.
    instance.mAppStateManager = mAppStateManager;
  }
}

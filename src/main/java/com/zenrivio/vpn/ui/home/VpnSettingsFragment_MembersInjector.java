/*
 * Injects a VpnSettingsFragment's view model factory and its AppLocalStateManager. Both Providers
 * are held from construction and read only when injectMembers runs, which stores the factory first
 * and the state manager second. Each static method writes one field and touches nothing else on
 * the fragment.
 */
package com.zenrivio.vpn.ui.home;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.ruleengine.AppLocalStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VpnSettingsFragment_MembersInjector implements MembersInjector<VpnSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public VpnSettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  public static MembersInjector<VpnSettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new VpnSettingsFragment_MembersInjector(viewModelFactoryProvider, appLocalStateManagerProvider);
  }

  // Nothing is cached between calls, so injecting the same fragment twice asks both Providers
  // again and overwrites both fields.
  @Override
  public void injectMembers(VpnSettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnSettingsFragment.viewModelFactory")
  public static void injectViewModelFactory(VpnSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // The string must name the fragment's field exactly, and it must be renamed along with that
  // field.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnSettingsFragment.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(VpnSettingsFragment instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }
}

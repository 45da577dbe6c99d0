/*
 * Fills two fields of a VpnSettingsBottomSheet from providers held since construction: an
 * AppLocalStateManager and the view-model factory. Each injectMembers call fetches one value from
 * each provider, writing the state manager first and then the factory. The static setters assign
 * the fields directly, so those fields must be reachable from this package. Either setter can also
 * be called alone with a ready value.
 */
package com.zenrivio.vpn.ui.fragment;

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
public final class VpnSettingsBottomSheet_MembersInjector implements MembersInjector<VpnSettingsBottomSheet> {
  // The providers are stored as given and only called inside injectMembers.
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VpnSettingsBottomSheet_MembersInjector(
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VpnSettingsBottomSheet> create(
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Only wraps the two providers.
    return new VpnSettingsBottomSheet_MembersInjector(appLocalStateManagerProvider, viewModelFactoryProvider);
  }

  // If appLocalStateManagerProvider throws, viewModelFactory is never fetched or written.
  @Override
  public void injectMembers(VpnSettingsBottomSheet instance) {
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes mAppLocalStateManager; the annotation records its fully qualified name.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VpnSettingsBottomSheet.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(VpnSettingsBottomSheet instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  // Runs second, after the state manager has been assigned.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VpnSettingsBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(VpnSettingsBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

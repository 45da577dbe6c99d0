/*
 * Supplies a VpnProtectFeaturesSheet with the ViewModelProvider.Factory kept in its
 * viewModelFactory field. The Provider is stored at construction and read only when injectMembers
 * runs, which fetches one factory and stores it. The static injectViewModelFactory performs the
 * same store for a value the caller already holds.
 */
package com.zenrivio.vpn.ui.home;

import androidx.lifecycle.ViewModelProvider;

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
public final class VpnProtectFeaturesSheet_MembersInjector implements MembersInjector<VpnProtectFeaturesSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VpnProtectFeaturesSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VpnProtectFeaturesSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VpnProtectFeaturesSheet_MembersInjector(viewModelFactoryProvider);
  }

  // No factory is cached here. A second injection asks the Provider again and may store a
  // different instance, depending on how the binding is scoped.
  @Override
  public void injectMembers(VpnProtectFeaturesSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnProtectFeaturesSheet.viewModelFactory")
  public static void injectViewModelFactory(VpnProtectFeaturesSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

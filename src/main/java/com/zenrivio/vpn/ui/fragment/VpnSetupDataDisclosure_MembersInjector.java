/*
 * Fills the three injectable fields of a VpnSetupDataDisclosure object that already exists, using
 * Dagger providers stored at construction. Build the injector with create or the constructor,
 * which do the same thing. Then call injectMembers after the fragment object is made and before
 * its code reads viewModelFactory, appStateManager or commonPhoneUtils. injectMembers takes one
 * value from each provider and passes it to a static setter that writes the field directly, so
 * those fields must be visible within this package.
 */
package com.zenrivio.vpn.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The qualifier list is empty, so each field is matched by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class VpnSetupDataDisclosure_MembersInjector implements MembersInjector<VpnSetupDataDisclosure> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public VpnSetupDataDisclosure_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<VpnSetupDataDisclosure> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new VpnSetupDataDisclosure_MembersInjector(viewModelFactoryProvider, appStateManagerProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(VpnSetupDataDisclosure instance) {
    // Fields are written in the order factory, state manager, phone utils, and each get() runs
    // just before its write. With a null instance the first get() still runs, then the first
    // assignment throws NullPointerException. A null value from a provider is stored unchecked.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  /**
   * Public and static, so code that already holds a factory can set this one field without a
   * provider; the annotation records the full name of the field it targets.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VpnSetupDataDisclosure.viewModelFactory")
  public static void injectViewModelFactory(VpnSetupDataDisclosure instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VpnSetupDataDisclosure.appStateManager")
  public static void injectAppStateManager(VpnSetupDataDisclosure instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VpnSetupDataDisclosure.commonPhoneUtils")
  public static void injectCommonPhoneUtils(VpnSetupDataDisclosure instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}

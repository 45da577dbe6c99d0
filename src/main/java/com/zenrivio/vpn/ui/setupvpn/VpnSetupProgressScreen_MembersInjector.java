/*
 * Fills the five dependency fields of a VpnSetupProgressScreen: a ViewModel factory, a
 * LedgerManager, a ConfigManager, an AppLocalStateManager and an AppStateManager. The constructor
 * and create only store the five providers. injectMembers asks each provider for one value and
 * passes it to a static setter that writes the matching field. The setters take plain values, so
 * any one dependency can be placed on a screen without the others.
 */
package com.zenrivio.vpn.ui.setupvpn;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VpnSetupProgressScreen_MembersInjector implements MembersInjector<VpnSetupProgressScreen> {
  /**
   * Provides the screen's viewModelFactory value. Like the other four providers, it is read only
   * when injectMembers runs.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * The parameter order here must match the order used by create and by any caller. Swapping two
   * providers of the same type would compile but fill the wrong fields.
   */
  public VpnSetupProgressScreen_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<VpnSetupProgressScreen> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new VpnSetupProgressScreen_MembersInjector(viewModelFactoryProvider, ledgerManagerProvider, configManagerProvider, appLocalStateManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(VpnSetupProgressScreen instance) {
    // The five fields are set in this order. If, say, the config provider throws, the factory and
    // ledger fields are already set, while both state manager fields keep their old values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    // The AppLocalStateManager and the AppStateManager are separate types held in separate fields.
    // Both are set on every call.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnSetupProgressScreen.viewModelFactory")
  public static void injectViewModelFactory(VpnSetupProgressScreen instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnSetupProgressScreen.mLedgerManager")
  public static void injectMLedgerManager(VpnSetupProgressScreen instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnSetupProgressScreen.mConfigManager")
  public static void injectMConfigManager(VpnSetupProgressScreen instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnSetupProgressScreen.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(VpnSetupProgressScreen instance,
      AppLocalStateManager mAppLocalStateManager) {
    // The value is assigned as given, null included, so the screen's mAppLocalStateManager must be
    // visible within this package.
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnSetupProgressScreen.mAppStateManager")
  public static void injectMAppStateManager(VpnSetupProgressScreen instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}

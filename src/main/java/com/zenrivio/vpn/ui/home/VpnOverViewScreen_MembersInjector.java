/*
 * Fills twelve fields of a VpnOverViewScreen, one from each Provider the injector holds. A caller
 * builds the injector through create or the constructor and then calls injectMembers on a screen
 * instance. That call asks every Provider for a value at that moment, so whether an object is
 * shared or new depends on how its binding is scoped. Each static inject method writes exactly one
 * field, and any of them can be called on its own to set that field without building the injector.
 * No value is checked for null; whatever a Provider returns is stored as is.
 */
package com.zenrivio.vpn.ui.home;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;
import com.zenrivio.vpn.VPNCellularConnectionManager;
import com.zenrivio.vpn.data.VpnDataManager;
import com.zenrivio.vpn.ui.utils.VpnDataConsumption;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata records that no injected field carries a qualifier annotation, so
 * each dependency is matched by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VpnOverViewScreen_MembersInjector implements MembersInjector<VpnOverViewScreen> {
  // Providers are kept rather than values, so nothing is fetched from the graph until
  // injectMembers runs, and each run fetches again.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  // Feeds the screen's userInfoProvider field through injectUserInfoProvider, although this
  // holder's name carries an extra 2, so match the two by the inject call rather than by name.
  private final Provider<UserInfoProvider> userInfoProvider2Provider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<VpnDataConsumption> vpnDataConsumptionProvider;

  // Feeds the screen field named vpnCellularNetworkManager even though the type is
  // VPNCellularConnectionManager. The field name, not the type name, is what the annotation on its
  // inject method refers to.
  private final Provider<VPNCellularConnectionManager> vpnCellularConnectionManagerProvider;

  // The Manger spelling matches the screen's field mVpnDataManger and its InjectedFieldSignature,
  // so renaming the field means changing all three together.
  private final Provider<VpnDataManager> vpnDataMangerProvider;

  // Argument order matches create and the field list. Each Provider has a distinct type argument,
  // so passing two in the wrong order fails to compile instead of wiring the wrong object.
  public VpnOverViewScreen_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProvider2Provider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<VpnDataConsumption> vpnDataConsumptionProvider,
      Provider<VPNCellularConnectionManager> vpnCellularConnectionManagerProvider,
      Provider<VpnDataManager> vpnDataMangerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.userInfoProvider2Provider = userInfoProvider2Provider;
    this.productSettingsProvider = productSettingsProvider;
    this.vpnDataConsumptionProvider = vpnDataConsumptionProvider;
    this.vpnCellularConnectionManagerProvider = vpnCellularConnectionManagerProvider;
    this.vpnDataMangerProvider = vpnDataMangerProvider;
  }

  // This is the static entry point a component calls, and it only forwards to the constructor.
  public static MembersInjector<VpnOverViewScreen> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProvider2Provider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<VpnDataConsumption> vpnDataConsumptionProvider,
      Provider<VPNCellularConnectionManager> vpnCellularConnectionManagerProvider,
      Provider<VpnDataManager> vpnDataMangerProvider) {
    return new VpnOverViewScreen_MembersInjector(viewModelFactoryProvider, ledgerManagerProvider, configManagerProvider, appStateManagerProvider, appLocalStateManagerProvider, featureManagerProvider, commonPhoneUtilsProvider, userInfoProvider2Provider, productSettingsProvider, vpnDataConsumptionProvider, vpnCellularConnectionManagerProvider, vpnDataMangerProvider);
  }

  // Fields are written one after another in declaration order. If a Provider's get throws, the
  // fields before it stay set and those after it keep their previous values.
  @Override
  public void injectMembers(VpnOverViewScreen instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectUserInfoProvider(instance, userInfoProvider2Provider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
    injectMVpnDataConsumption(instance, vpnDataConsumptionProvider.get());
    injectVpnCellularNetworkManager(instance, vpnCellularConnectionManagerProvider.get());
    injectMVpnDataManger(instance, vpnDataMangerProvider.get());
  }

  // This method assigns the field directly, so viewModelFactory must be visible from this package.
  // The string names the exact field and must change whenever the field is renamed.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnOverViewScreen.viewModelFactory")
  public static void injectViewModelFactory(VpnOverViewScreen instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnOverViewScreen.mLedgerManager")
  public static void injectMLedgerManager(VpnOverViewScreen instance, LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnOverViewScreen.mConfigManager")
  public static void injectMConfigManager(VpnOverViewScreen instance, ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnOverViewScreen.mAppStateManager")
  public static void injectMAppStateManager(VpnOverViewScreen instance, AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnOverViewScreen.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(VpnOverViewScreen instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnOverViewScreen.mFeatureManager")
  public static void injectMFeatureManager(VpnOverViewScreen instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnOverViewScreen.commonPhoneUtils")
  public static void injectCommonPhoneUtils(VpnOverViewScreen instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnOverViewScreen.userInfoProvider")
  public static void injectUserInfoProvider(VpnOverViewScreen instance,
      UserInfoProvider userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnOverViewScreen.mProductSettings")
  public static void injectMProductSettings(VpnOverViewScreen instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnOverViewScreen.mVpnDataConsumption")
  public static void injectMVpnDataConsumption(VpnOverViewScreen instance,
      VpnDataConsumption mVpnDataConsumption) {
    instance.mVpnDataConsumption = mVpnDataConsumption;
  }

  // The parameter and field name differ from the type name. The signature string follows the field
  // name.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnOverViewScreen.vpnCellularNetworkManager")
  public static void injectVpnCellularNetworkManager(VpnOverViewScreen instance,
      VPNCellularConnectionManager vpnCellularNetworkManager) {
    instance.vpnCellularNetworkManager = vpnCellularNetworkManager;
  }

  // This is the last field written by injectMembers, so it is also the last one missing if an
  // earlier Provider throws.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnOverViewScreen.mVpnDataManger")
  public static void injectMVpnDataManger(VpnOverViewScreen instance,
      VpnDataManager mVpnDataManger) {
    instance.mVpnDataManger = mVpnDataManger;
  }
}

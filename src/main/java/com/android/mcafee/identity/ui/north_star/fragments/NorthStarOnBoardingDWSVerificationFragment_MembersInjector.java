/*
 * Injects six dependencies into a NorthStarOnBoardingDWSVerificationFragment: a
 * ViewModelProvider.Factory, an AppStateManager, a Subscription, ProductSettings, a LedgerManager
 * and a ConfigManager. The constructor captures one Provider per field. injectMembers then calls
 * get() on each provider in declaration order and passes the result to a static setter that
 * assigns the fragment's field directly. The setters are public and static, so one field can be
 * set without building the injector.
 */
package com.android.mcafee.identity.ui.north_star.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NorthStarOnBoardingDWSVerificationFragment_MembersInjector implements MembersInjector<NorthStarOnBoardingDWSVerificationFragment> {
  /**
   * Six final providers, one per fragment field; the injector never reassigns them, so repeated
   * injections draw from the same sources.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Parameter order here, in create, and in the field list must stay aligned. Mixing up two
   * providers of different types fails to compile, but the calls must still follow this order.
   */
  public NorthStarOnBoardingDWSVerificationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Forwards all six providers unchanged to the constructor.
   */
  public static MembersInjector<NorthStarOnBoardingDWSVerificationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new NorthStarOnBoardingDWSVerificationFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider, subscriptionProvider, productSettingsProvider, ledgerManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(NorthStarOnBoardingDWSVerificationFragment instance) {
    // Six get() calls run in sequence. Any one of them throwing stops the rest, leaving the
    // fragment only partly filled.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    // subscription and productSettings lack the m prefix that the other four fields carry, so
    // their setters are injectSubscription and injectProductSettings.
    injectSubscription(instance, subscriptionProvider.get());
    injectProductSettings(instance, productSettingsProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    // This is the final write; if every get() above succeeded, all six fields are now set for this
    // call.
    injectMConfigManager(instance, configManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarOnBoardingDWSVerificationFragment.viewModelFactory")
  public static void injectViewModelFactory(
      NorthStarOnBoardingDWSVerificationFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Assignment only; whether the value is null or shared depends entirely on the provider.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarOnBoardingDWSVerificationFragment.mAppStateManager")
  public static void injectMAppStateManager(
      NorthStarOnBoardingDWSVerificationFragment instance, AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarOnBoardingDWSVerificationFragment.subscription")
  public static void injectSubscription(
      NorthStarOnBoardingDWSVerificationFragment instance, Subscription subscription) {
    // The signature string above must match the field name subscription exactly, with no prefix.
    instance.subscription = subscription;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarOnBoardingDWSVerificationFragment.productSettings")
  public static void injectProductSettings(
      NorthStarOnBoardingDWSVerificationFragment instance, ProductSettings productSettings) {
    instance.productSettings = productSettings;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarOnBoardingDWSVerificationFragment.mLedgerManager")
  public static void injectMLedgerManager(
      NorthStarOnBoardingDWSVerificationFragment instance, LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.north_star.fragments.NorthStarOnBoardingDWSVerificationFragment.mConfigManager")
  public static void injectMConfigManager(
      NorthStarOnBoardingDWSVerificationFragment instance, ConfigManager mConfigManager) {
    // Like the other setters, this one can be called directly to replace a single dependency after
    // injection.
    instance.mConfigManager = mConfigManager;
  }
}
